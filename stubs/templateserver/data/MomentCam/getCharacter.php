{
 "Data": [
  {
   "CHARACTER_ID": "s1",
   "THUMB_PATH": "character_s1.png"
  },
  {
   "CHARACTER_ID": "s2",
   "THUMB_PATH": "character_s2.png"
  }
 ]
}
{
 "Data": [
  {
   "CHARACTER_ID": "7",
   "THUMB_PATH": "character_7.png"
  },
  {
   "CHARACTER_ID": "8",
   "THUMB_PATH": "character_8.png"
  }
 ]
}
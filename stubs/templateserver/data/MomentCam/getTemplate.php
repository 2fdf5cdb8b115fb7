{
 "Data": [
  {
   "TEMPLATE_ID": "101",
   "THUMB_PATH": "server_template_101.png",
   "WIDTH": "720",
   "HEIGHT": "960"
  },
  {
   "TEMPLATE_ID": "102",
   "THUMB_PATH": "server_template_102.png",
   "WIDTH": "720",
   "HEIGHT": "540"
  }
 ]
}
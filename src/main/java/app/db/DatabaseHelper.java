/*
 * Stores and reads back templates, characters placed on a template, faces placed on a character,
 * text stickers, a master list of faces, and the stickers that make up each face, all in one
 * SQLite file with six tables. Each query, insert, update and delete method opens the database and
 * does one job. Read methods copy every cursor row into model objects by column position, then
 * close the cursor and the database, so no cursor outlives a call. Rows link through ID columns
 * stored as text: TEMPLATE_ID ties characters and texts to a template, CHARACTER_ID ties face
 * placements to a character, and FACE_ID ties stickers to a face. The IDs that SQLite assigns on
 * insert are the keys that the lookups and deletes take.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import app.sticker.StickerCharacter;
import app.sticker.StickerData;
import app.sticker.StickerInfo;
import app.sticker.StickerText;

import app.template.BackgroundTemplate;
import app.template.FaceWithStickers;
import app.face.FaceTemplate;
import app.face.AvatarItem;

/**
 * Every instance opens the same file in the app's database directory. The schema is built once,
 * when SQLiteOpenHelper finds no file, and every read below maps columns by their position in the
 * CREATE statements in createTables.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	
	/**
	 * SQLiteOpenHelper compares this with the version recorded in the file. Raising it is what
	 * makes the helper call onUpgrade on a file that already exists.
	 */
	private static final int DATABASE_VERSION = 1;
	/**
	 * Static and shared by all instances. getInstance overwrites it before each construction.
	 */
	private static String dbPath = "";
	
	private Context context;
	
	/**
	 * Opens the same file as getInstance, whichever way the helper is built.
	 */
	public DatabaseHelper(Context context){
	    // The name handed to SQLiteOpenHelper is the absolute path from getDatabasePath. The file
	    // itself is not opened here; it opens on the first getReadableDatabase or
	    // getWritableDatabase call.
	    super(context, (context.getDatabasePath("MOMENT_CAM_DB")).getPath(), null, DATABASE_VERSION);
		this.context = context;
	}
	
	/**
	 * Each call builds a new helper rather than returning a shared one, so two callers hold
	 * separate objects with separate connections. The static path is written first, before the
	 * constructor runs.
	 */
	public static DatabaseHelper getInstance(Context context){
		dbPath = (context.getDatabasePath("MOMENT_CAM_DB")).getPath();
		
		
		return new DatabaseHelper(context);
	}

	/**
	 * Runs only when the database file does not exist yet, before any query here can reach the
	 * tables. This means all six tables exist by the time any method below runs.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
	}
	
	/**
	 * Every column except each table's INTEGER PRIMARY KEY is declared TEXT, so numbers put
	 * through ContentValues are kept in text form. For example, a width of 720 is stored as "720",
	 * and cursor.getInt parses it back to 720. The method always returns true, and onCreate does
	 * not look at the result.
	 */
	private boolean createTables(SQLiteDatabase db){
		// The column order here fixes the cursor indices used by getTemplate and both category
		// lists: 0 is TEMPLATE_ID, 3 and 4 are WIDTH and HEIGHT, and 12 is FIELD_5. Adding a
		// column anywhere but the end would shift every index after it.
		String CREATE_TEMPLATES_TABLE = "CREATE TABLE TEMPLATES(TEMPLATE_ID INTEGER PRIMARY KEY,THUMB_PATH TEXT,TEMPLATE_CATEGORY TEXT,WIDTH TEXT,HEIGHT TEXT,BG_TYPE TEXT,BG_PATH TEXT,USER_IMAGE_PATH TEXT,FIELD_1 TEXT,FIELD_2 TEXT,FIELD_3 TEXT,FIELD_4 TEXT,FIELD_5 TEXT)";
				

		// This order is read as indices 0 to 18 by four methods: getStickerCharacters,
		// getImageCharacters, getUnassignedImageCharacters and getCharacter. FLIP is index 11 and
		// ORDER1 is 13. TEMPLATE_ID is text, so template 5 is stored as "5".
		String CREATE_CHARACTER_TABLE = "CREATE TABLE CHARACTER_TABLE(CHARACTER_ID INTEGER PRIMARY KEY,TEMPLATE_ID TEXT,THUMB_PATH TEXT,CHARACTER_TYPE TEXT,CHARACTER_PATH TEXT,X TEXT,Y TEXT,WIDTH TEXT,HEIGHT TEXT,ORIGINAL_WIDTH TEXT,ORIGINAL_HEIGHT TEXT,FLIP TEXT,ROTATION TEXT,ORDER1 TEXT,FIELD_1 TEXT,FIELD_2 TEXT,FIELD_3 TEXT,FIELD_4 TEXT,FIELD_5 TEXT)";
		
		// Each row places one face on one character. CHARACTER_ID and FACE_ID hold IDs of rows in
		// CHARACTER_TABLE and FACE_MASTER_TABLE, and getCharacterFaces reads indices 0 to 13.
		String CREATE_CHARACTER_FACE_TABLE = "CREATE TABLE CHARACTER_FACE_TABLE(ID INTEGER PRIMARY KEY,CHARACTER_ID TEXT,FACE_ID TEXT,X TEXT,Y TEXT,WIDTH TEXT,HEIGHT TEXT,ROTATION TEXT,ORDER1 TEXT,FIELD_1 TEXT,FIELD_2 TEXT,FIELD_3 TEXT,FIELD_4 TEXT,FIELD_5 TEXT)";
		
		
		// The 31 columns are read back by getStickerTexts as indices 0 to 30, with FLIP at 19 and
		// ORDER1 at 25.
		String CREATE_STICKER_TEXT_TABLE = "CREATE TABLE STICKER_TEXT_INFO(TEXT_ID INTEGER PRIMARY KEY,TEMPLATE_ID TEXT,STICKER_TYPE TEXT,TEXT TEXT,X TEXT,Y TEXT,WIDTH TEXT,HEIGHT TEXT,FONT_NAME TEXT,TEXT_COLOR TEXT,TEXT_TEXTURE TEXT,TEXT_OPACITY TEXT,SHADOW_COLOR TEXT,SHADOW_VALUE TEXT,TEXT_BG_COLOR TEXT,TEXT_BG_TEXTURE TEXT,TEXT_BG_OPACITY TEXT,TEXT_GRAVITY TEXT,TEXT_STYLE TEXT,FLIP TEXT,SCALE TEXT,ROTATION TEXT,X_ROTATE TEXT,Y_ROTATE TEXT,Z_ROTATE TEXT,ORDER1 TEXT,FIELD_1 TEXT,FIELD_2 TEXT,FIELD_3 TEXT,FIELD_4 TEXT,FIELD_5 TEXT)";
		
				
		// FACE_TYPE, GENDER and AGE_GROUP are the columns that getRandomFaces, getFacesByType,
		// getFreeAndMyFaces and getRandomFaceId filter on.
		String CREATE_FACE_MASTER_TABLE = "CREATE TABLE FACE_MASTER_TABLE(FACE_ID INTEGER PRIMARY KEY,FACE_TYPE TEXT,THUMB_PATH TEXT,GENDER TEXT,AGE_GROUP TEXT,COLOR TEXT,WIDTH TEXT,HEIGHT TEXT,FIELD_1 TEXT,FIELD_2 TEXT,FIELD_3 TEXT,FIELD_4 TEXT,FIELD_5 TEXT)";
		
		// The 30 columns are read as indices 0 to 29, with FLIP at 22, ISBLANK at 23 and ORDER1 at
		// 24. The same mapping appears in both getRandomFaces and getFaceStickers, so a column
		// change must be made in both.
		String CREATE_FACE_STICKER_TABLE = "CREATE TABLE FACE_STICKER_TABLE(STICKER_ID INTEGER PRIMARY KEY,FACE_ID TEXT,STICKER_TYPE TEXT,SHAPE_NAME TEXT,SHAPE_LINE TEXT,USER_IMAGE_PATH TEXT,CARTOON_IMAGE_PATH TEXT,FRONT_IMAGE TEXT,BACK_IMAGE TEXT,BEARD_NAME TEXT,SUNGLASSES TEXT,EARRING TEXT,HAT TEXT,USER_CUTOUT TEXT,X TEXT,Y TEXT,WIDTH TEXT,HEIGHT TEXT,PARENT_WIDTH TEXT,PARENT_HEIGHT TEXT,COLOR TEXT,ROTATION TEXT,FLIP TEXT,ISBLANK TEXT,ORDER1 TEXT,FIELD_1 TEXT,FIELD_2 TEXT,FIELD_3 TEXT,FIELD_4 TEXT,FIELD_5 TEXT)";
		
		
		// The statements run one at a time. SQLiteOpenHelper calls onCreate inside a transaction,
		// so if any CREATE throws, the tables created before it are rolled back as well.
		db.execSQL(CREATE_TEMPLATES_TABLE);
		db.execSQL(CREATE_CHARACTER_TABLE);
		db.execSQL(CREATE_CHARACTER_FACE_TABLE);
		db.execSQL(CREATE_STICKER_TEXT_TABLE);		
		db.execSQL(CREATE_FACE_MASTER_TABLE);
		db.execSQL(CREATE_FACE_STICKER_TABLE);
		
		return true;
	}

	/**
	 * SQLiteOpenHelper calls this only when the file's recorded version is lower than
	 * DATABASE_VERSION. With the version at 1 that does not happen for a file built by onCreate,
	 * and the body makes no schema change.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	//##########     TEMPLATES_TABLE  ##########
		
	public BackgroundTemplate getTemplate(int templateId){	
		// A new BackgroundTemplate is returned whether or not the ID exists. When no row matches,
		// no setter runs, and the caller gets the object as its constructor left it.
		BackgroundTemplate item = new BackgroundTemplate();
		
		// TEMPLATE_ID is the INTEGER PRIMARY KEY, so at most one row matches and the do-while
		// below runs at most once.
		String selectQuery = "SELECT  * FROM TEMPLATES WHERE TEMPLATE_ID = " + templateId + ";";
		
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		
		// A zero count skips the mapping entirely, which is how an unknown ID leads to the
		// untouched item.
		if (cursor != null && cursor.getCount()>0) {
			if (cursor.moveToFirst()) {
			      do {
			    	  	  
			    	 // The indices follow CREATE_TEMPLATES_TABLE. WIDTH and HEIGHT come back
			    	 // through getInt from their stored text, so "1080" becomes 1080.
			    	 item.setTemplateId(cursor.getInt(0));
			    	 item.setThumbPath(cursor.getString(1));
			    	 item.setTemplateCategory(cursor.getString(2));
			    	 item.setWidth(cursor.getInt(3));
			    	 item.setHeight(cursor.getInt(4));
			    	 item.setBgType(cursor.getString(5));
			    	 item.setBgPath(cursor.getString(6));
			    	 item.setUserImagePath(cursor.getString(7));
			    	 item.setField1(cursor.getString(8));
			    	 item.setField2(cursor.getString(9));
			    	 item.setField3(cursor.getString(10));
			    	 item.setField4(cursor.getString(11));
			    	 item.setField5(cursor.getString(12));
			    	
			      } while (cursor.moveToNext());
			}
		}

		// All values were already copied out of the cursor into item, so the object stays usable
		// after the cursor and database close.
		if (cursor != null) {
			cursor.close();
		}
		
		db.close();		
		
		return item;
	}
	
	
	
	
	/**
	 * The values leave out TEMPLATE_ID, so SQLite assigns the next rowid. That rowid is the key
	 * getTemplate and deleteTemplate take.
	 */
	public long insertTemplate(BackgroundTemplate template) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		
		values.put("THUMB_PATH", template.getThumbPath());
		values.put("TEMPLATE_CATEGORY", template.getTemplateCategory());	
		values.put("WIDTH", template.getWidth());
		values.put("HEIGHT", template.getHeight());
		values.put("BG_TYPE", template.getBgType());
		values.put("BG_PATH", template.getBgPath());
		values.put("USER_IMAGE_PATH", template.getUserImagePath());
		values.put("FIELD_1", template.getField1());
		values.put("FIELD_2", template.getField2());
		values.put("FIELD_3", template.getField3());
		values.put("FIELD_4", template.getField4());
		values.put("FIELD_5", template.getField5());
			

		// insert returns -1 rather than throwing when the row cannot be written, so callers must
		// check for -1 before using the value as an ID.
		long templateId = db.insert("TEMPLATES", null, values);
		
		// close db connection
		db.close();
		return templateId;
	}
	
	/**
	 * Lists templates whose TEMPLATE_CATEGORY equals the empty string exactly. A row whose
	 * category is NULL does not compare equal in SQL and is left out. When nothing matches, the
	 * method returns an empty list rather than null.
	 */
	public ArrayList<BackgroundTemplate> getBlankCategoryTemplates(){
		ArrayList<BackgroundTemplate> templatesList = new ArrayList<BackgroundTemplate>();
		
		String selectQuery = "SELECT  * FROM TEMPLATES WHERE TEMPLATE_CATEGORY = ''";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor != null && cursor.getCount()>0) {
			if (cursor.moveToFirst()) {
			      do {
			    	  BackgroundTemplate item = new BackgroundTemplate();	  
			    	 item.setTemplateId(cursor.getInt(0));
			    	 item.setThumbPath(cursor.getString(1));
			    	 item.setTemplateCategory(cursor.getString(2));
			    	 item.setWidth(cursor.getInt(3));
			    	 item.setHeight(cursor.getInt(4));
			    	 item.setBgType(cursor.getString(5));
			    	 item.setBgPath(cursor.getString(6));
			    	 item.setUserImagePath(cursor.getString(7));
			    	 item.setField1(cursor.getString(8));
			    	 item.setField2(cursor.getString(9));
			    	 item.setField3(cursor.getString(10));
			    	 item.setField4(cursor.getString(11));
			    	 item.setField5(cursor.getString(12));
			    	 templatesList.add(item);
			      } while (cursor.moveToNext());
			}
		}

		if (cursor != null) {
			cursor.close();
		}
		
		db.close();
		
		return templatesList;
	}
	
	
	/**
	 * Uses the same row mapping as getBlankCategoryTemplates, filtered on the literal 'My Design'.
	 * SQLite's default comparison is case-sensitive, so a row stored as 'my design' would not
	 * match.
	 */
	public ArrayList<BackgroundTemplate> getMyDesignTemplates(){
		ArrayList<BackgroundTemplate> templatesList = new ArrayList<BackgroundTemplate>();
		
		String selectQuery = "SELECT  * FROM TEMPLATES WHERE TEMPLATE_CATEGORY = 'My Design'";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor != null && cursor.getCount()>0) {
			if (cursor.moveToFirst()) {
			      do {
			    	  BackgroundTemplate item = new BackgroundTemplate();	  
			    	 item.setTemplateId(cursor.getInt(0));
			    	 item.setThumbPath(cursor.getString(1));
			    	 item.setTemplateCategory(cursor.getString(2));
			    	 item.setWidth(cursor.getInt(3));
			    	 item.setHeight(cursor.getInt(4));
			    	 item.setBgType(cursor.getString(5));
			    	 item.setBgPath(cursor.getString(6));
			    	 item.setUserImagePath(cursor.getString(7));
			    	 item.setField1(cursor.getString(8));
			    	 item.setField2(cursor.getString(9));
			    	 item.setField3(cursor.getString(10));
			    	 item.setField4(cursor.getString(11));
			    	 item.setField5(cursor.getString(12));
			    	 templatesList.add(item);
			      } while (cursor.moveToNext());
			}
		}

		if (cursor != null) {
			cursor.close();
		}
		
		db.close();
		
		return templatesList;
	}
	
	/**
	 * Collects every text sticker for the given template. The int is placed in quotes, and the
	 * literal '5' matches the text "5" that the TEXT column holds.
	 */
	public ArrayList<StickerText> getStickerTexts(int templateId){
		ArrayList<StickerText> textList = new ArrayList<StickerText>();		
		String selectQuery = "SELECT * FROM STICKER_TEXT_INFO WHERE TEMPLATE_ID='" + templateId + "'";
		
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount()>0) {
			
			if (cursor.moveToFirst()) {
				do {
					StickerText stickerText = new StickerText();
					// The indices follow CREATE_STICKER_TEXT_TABLE. Colors, opacities and sizes
					// come back through getInt, while position, scale and rotation come back
					// through getFloat, all parsed from stored text.
					stickerText.setTextId(cursor.getInt(0));
					stickerText.setTemplateId(cursor.getInt(1));
					stickerText.setStickerType(cursor.getString(2));
					stickerText.setText(cursor.getString(3));
					stickerText.setX(cursor.getFloat(4));
					stickerText.setY(cursor.getFloat(5));
					stickerText.setWidth(cursor.getInt(6));
					stickerText.setHeight(cursor.getInt(7));
					stickerText.setFontName(cursor.getString(8));
					stickerText.setTextColor(cursor.getInt(9));
					stickerText.setTextTexture(cursor.getString(10));
					stickerText.setTextOpacity(cursor.getInt(11));
					stickerText.setShadowColor(cursor.getInt(12));
					stickerText.setShadowValue(cursor.getInt(13));
					stickerText.setTextBgColor(cursor.getInt(14));
					stickerText.setTextBgTexture(cursor.getString(15));
					stickerText.setTextBgOpacity(cursor.getInt(16));
					stickerText.setTextGravity(cursor.getString(17));
					stickerText.setTextStyle(cursor.getString(18));
					// a stored boolean reads back as "1" or "0"
					stickerText.setFlip("1".equals(cursor.getString(19)));
					stickerText.setScale(cursor.getFloat(20));
					stickerText.setRotation(cursor.getFloat(21));
					stickerText.setXRotate(cursor.getInt(22));
					stickerText.setYRotate(cursor.getInt(23));
					stickerText.setZRotate(cursor.getInt(24));
					stickerText.setOrder(cursor.getInt(25));
					stickerText.setField1(cursor.getString(26));
					stickerText.setField2(cursor.getString(27));
					stickerText.setField3(cursor.getString(28));
					stickerText.setField4(cursor.getString(29));
					stickerText.setField5(cursor.getString(30));
					textList.add(stickerText);	
				} while (cursor.moveToNext());			
			}	
		}
        
        if (cursor != null) {
        	cursor.close();
        }
        db.close();
        return textList;
	}
	
	
	/**
	 * Writes a character row and returns its new CHARACTER_ID, or -1 on failure. That ID is what
	 * insertCharacterFace links faces to, and what getCharacter, getCharacterFaces and
	 * deleteCharacter take.
	 */
	public long insertCharacter(StickerInfo character) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		
		// The template ID is kept as text. A row written with -1 here is later picked up by
		// getUnassignedImageCharacters.
		values.put("TEMPLATE_ID", character.getTemplateId());
		values.put("THUMB_PATH", character.getThumbPath());	
		values.put("CHARACTER_TYPE", character.getCharacterType());
		values.put("CHARACTER_PATH", character.getCharacterPath());
		values.put("X", character.getX());
		values.put("Y", character.getY());
		values.put("WIDTH", character.getWidth());
		values.put("HEIGHT", character.getHeight());
		values.put("ORIGINAL_WIDTH", character.getOriginalWidth());
		values.put("ORIGINAL_HEIGHT", character.getOriginalHeight());
		// The boolean written here is the value the readers later test against "1" at index 11.
		values.put("FLIP", character.isFlip());
		values.put("ROTATION", character.getRotation());
		// The priority is stored in the column named ORDER1 and read back as index 13 into
		// setPriority.
		values.put("ORDER1", character.getPriority());
		values.put("FIELD_1", character.getField1());
		values.put("FIELD_2", character.getField2());
		values.put("FIELD_3", character.getField3());
		values.put("FIELD_4", character.getField4());
		values.put("FIELD_5", character.getField5());
			

		long characterId = db.insert("CHARACTER_TABLE", null, values);
		Log.i("insert",characterId+"");
		
		// close db connection
		db.close();
		return characterId;
	}
	
	
	/**
	 * Stores one text sticker. TEXT_ID is left for SQLite to assign, and the assigned ID, or -1 on
	 * failure, is only logged and not returned.
	 */
	public void insertStickerText(StickerText stickerText) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put("TEMPLATE_ID", stickerText.getTemplateId());
		values.put("STICKER_TYPE", stickerText.getStickerType());
		values.put("TEXT", stickerText.getText());
		values.put("X", stickerText.getX());
		values.put("Y", stickerText.getY());
		values.put("WIDTH", stickerText.getWidth());
		values.put("HEIGHT", stickerText.getHeight());
		values.put("FONT_NAME", stickerText.getFontName());
		values.put("TEXT_COLOR", stickerText.getTextColor());
		values.put("TEXT_TEXTURE", stickerText.getTextTexture());
		values.put("TEXT_OPACITY", stickerText.getTextOpacity());
		values.put("SHADOW_COLOR", stickerText.getShadowColor());
		values.put("SHADOW_VALUE", stickerText.getShadowValue());
		values.put("TEXT_BG_COLOR", stickerText.getTextBgColor());
		values.put("TEXT_BG_TEXTURE", stickerText.getTextBgTexture());
		values.put("TEXT_BG_OPACITY", stickerText.getTextBgOpacity());
		values.put("TEXT_GRAVITY", stickerText.getTextGravity());
		values.put("TEXT_STYLE", stickerText.getTextStyle());
		values.put("FLIP", stickerText.isFlip());
		values.put("SCALE", stickerText.getScale());
		values.put("ROTATION", stickerText.getRotation());
		values.put("X_ROTATE", stickerText.getXRotate());
		values.put("Y_ROTATE", stickerText.getYRotate());
		values.put("Z_ROTATE", stickerText.getZRotate());
		// The order value lands in ORDER1 and is read back as index 25 by getStickerTexts.
		values.put("ORDER1", stickerText.getOrder());			
		values.put("FIELD_1", stickerText.getField1());
		values.put("FIELD_2", stickerText.getField2());
		values.put("FIELD_3", stickerText.getField3());
		values.put("FIELD_4", stickerText.getField4());
		values.put("FIELD_5", stickerText.getField5());
		
		
		// Inserting Row
		long textId = db.insert("STICKER_TEXT_INFO", null, values);
		Log.i("DatabaseHandler"," Text ID "+textId);
		// closing db connection
		db.close();
	}
	
	/**
	 * Returns only the rows typed 'STICKER' for this template, built as StickerCharacter objects.
	 * Rows typed 'IMAGE' for the same template come from getImageCharacters instead.
	 */
	public ArrayList<StickerCharacter> getStickerCharacters(int templateId){
		ArrayList<StickerCharacter> charactersList = new ArrayList<StickerCharacter>();		
		// TEMPLATE_ID is matched as quoted text, and CHARACTER_TYPE must equal 'STICKER' exactly,
		// including case.
		String selectQuery = "SELECT * FROM CHARACTER_TABLE WHERE TEMPLATE_ID='" + templateId + "' AND CHARACTER_TYPE = 'STICKER'";
		
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount()>0) {
			
			if (cursor.moveToFirst()) {
				do {
					StickerCharacter character = new StickerCharacter();
					character.setCharacterId(cursor.getInt(0));
					character.setTemplateId(cursor.getInt(1));
					character.setThumbPath(cursor.getString(2));
					character.setCharacterType(cursor.getString(3));
					character.setCharacterPath(cursor.getString(4));
					character.setX(cursor.getFloat(5));
					character.setY(cursor.getFloat(6));
					character.setWidth(cursor.getInt(7));
					character.setHeight(cursor.getInt(8));
					character.setOriginalWidth(cursor.getInt(9));
					character.setOriginalHeight(cursor.getInt(10));
					// Column 11 is FLIP. Only the text "1" sets flip to true, and any other stored
					// text leaves it false.
					if(cursor.getString(11).equals("1")){
						character.setFlip(true);
					}else{
						character.setFlip(false);
					}
					character.setRotation(cursor.getFloat(12));
					character.setPriority(cursor.getInt(13));
					character.setField1(cursor.getString(14));
					character.setField2(cursor.getString(15));
					character.setField3(cursor.getString(16));
					character.setField4(cursor.getString(17));
					character.setField5(cursor.getString(18));
					charactersList.add(character);
				} while (cursor.moveToNext());			
			}	
		}
        
        if (cursor != null) {
        	cursor.close();
        }
        db.close();
        return charactersList;
	}
	
	/**
	 * Uses the same mapping as getStickerCharacters, but filters on CHARACTER_TYPE 'IMAGE' and
	 * builds StickerInfo objects.
	 */
	public ArrayList<StickerInfo> getImageCharacters(int templateId){
		ArrayList<StickerInfo> charactersList = new ArrayList<StickerInfo>();		
		String selectQuery = "SELECT * FROM CHARACTER_TABLE WHERE TEMPLATE_ID='" + templateId + "' AND CHARACTER_TYPE = 'IMAGE'";
		
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount()>0) {
			
			if (cursor.moveToFirst()) {
				do {
					StickerInfo character = new StickerInfo();
					character.setCharacterId(cursor.getInt(0));
					character.setTemplateId(cursor.getInt(1));
					character.setThumbPath(cursor.getString(2));
					character.setCharacterType(cursor.getString(3));
					character.setCharacterPath(cursor.getString(4));
					character.setX(cursor.getFloat(5));
					character.setY(cursor.getFloat(6));
					character.setWidth(cursor.getInt(7));
					character.setHeight(cursor.getInt(8));
					character.setOriginalWidth(cursor.getInt(9));
					character.setOriginalHeight(cursor.getInt(10));
					if(cursor.getString(11).equals("1")){
						character.setFlip(true);
					}else{
						character.setFlip(false);
					}
					character.setRotation(cursor.getFloat(12));
					character.setPriority(cursor.getInt(13));
					character.setField1(cursor.getString(14));
					character.setField2(cursor.getString(15));
					character.setField3(cursor.getString(16));
					character.setField4(cursor.getString(17));
					character.setField5(cursor.getString(18));
					charactersList.add(character);
				} while (cursor.moveToNext());			
			}	
		}
        
        if (cursor != null) {
        	cursor.close();
        }
        db.close();
        return charactersList;
	}
	
	/**
	 * Takes no template. It selects IMAGE rows stored with template ID -1, which SQLite never
	 * assigns as a rowid, so these rows never appear in getImageCharacters for a template created
	 * by insertTemplate.
	 */
	public ArrayList<StickerInfo> getUnassignedImageCharacters(){
		ArrayList<StickerInfo> charactersList = new ArrayList<StickerInfo>();		
		String selectQuery = "SELECT  * FROM CHARACTER_TABLE WHERE CHARACTER_TYPE='IMAGE' AND TEMPLATE_ID = '-1'";
		
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
			      do {
			    	  	StickerInfo character = new StickerInfo();
			    	  	// This is the same index mapping as the other CHARACTER_TABLE readers. A
			    	  	// change to that table's columns must be repeated here, in
			    	  	// getStickerCharacters, in getImageCharacters and in getCharacter.
			    	  	character.setCharacterId(cursor.getInt(0));
						character.setTemplateId(cursor.getInt(1));
						character.setThumbPath(cursor.getString(2));
						character.setCharacterType(cursor.getString(3));
						character.setCharacterPath(cursor.getString(4));
						character.setX(cursor.getFloat(5));
						character.setY(cursor.getFloat(6));
						character.setWidth(cursor.getInt(7));
						character.setHeight(cursor.getInt(8));
						character.setOriginalWidth(cursor.getInt(9));
						character.setOriginalHeight(cursor.getInt(10));
						if(cursor.getString(11).equals("1")){
							character.setFlip(true);
						}else{
							character.setFlip(false);
						}
						character.setRotation(cursor.getFloat(12));
						character.setPriority(cursor.getInt(13));
						character.setField1(cursor.getString(14));
						character.setField2(cursor.getString(15));
						character.setField3(cursor.getString(16));
						character.setField4(cursor.getString(17));
						character.setField5(cursor.getString(18));
						charactersList.add(character);
			      } while (cursor.moveToNext());
			}
		}

		if (cursor != null) {
			cursor.close();
		}
		
		db.close();
		
		return charactersList;
	}
	
	/**
	 * Writes the same columns as insertCharacter, taken from a StickerCharacter, but discards the
	 * row ID that SQLite assigns.
	 */
	public void insertSticker(StickerCharacter character) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put("TEMPLATE_ID", character.getTemplateId());
		values.put("THUMB_PATH", character.getThumbPath());	
		values.put("CHARACTER_TYPE", character.getCharacterType());
		values.put("CHARACTER_PATH", character.getCharacterPath());
		values.put("X", character.getX());
		values.put("Y", character.getY());
		values.put("WIDTH", character.getWidth());
		values.put("HEIGHT", character.getHeight());
		values.put("ORIGINAL_WIDTH", character.getOriginalWidth());
		values.put("ORIGINAL_HEIGHT", character.getOriginalHeight());
		values.put("FLIP", character.isFlip());
		values.put("ROTATION", character.getRotation());
		values.put("ORDER1", character.getPriority());
		values.put("FIELD_1", character.getField1());
		values.put("FIELD_2", character.getField2());
		values.put("FIELD_3",character.getField3());
		values.put("FIELD_4", character.getField4());
		values.put("FIELD_5", character.getField5());
		
		// Inserting Row
		db.insert("CHARACTER_TABLE", null, values);
		// closing db connection
		db.close();
	}
	
	/**
	 * Looks up one character by its INTEGER PRIMARY KEY. An unknown ID returns a StickerInfo that
	 * no setter has touched.
	 */
	public StickerInfo getCharacter(int characterId){	
		StickerInfo item = new StickerInfo();
		
		String selectQuery = "SELECT  * FROM CHARACTER_TABLE WHERE CHARACTER_ID = " + characterId + ";";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		
		if (cursor != null && cursor.getCount()>0) {
			if (cursor.moveToFirst()) {
			      do {
			    	  	  
			    	 item.setCharacterId(cursor.getInt(0));
					 item.setTemplateId(cursor.getInt(1));
					 item.setThumbPath(cursor.getString(2));
					 item.setCharacterType(cursor.getString(3));
					 item.setCharacterPath(cursor.getString(4));
					 item.setX(cursor.getFloat(5));
					 item.setY(cursor.getFloat(6));
					 item.setWidth(cursor.getInt(7));
					 item.setHeight(cursor.getInt(8));
					 item.setOriginalWidth(cursor.getInt(9));
					 item.setOriginalHeight(cursor.getInt(10));
					 if(cursor.getString(11).equals("1")){
					 	item.setFlip(true);
					 }else{
					 	item.setFlip(false);
					 }
					 item.setRotation(cursor.getFloat(12));
					 item.setPriority(cursor.getInt(13));
					 item.setField1(cursor.getString(14));
					 item.setField2(cursor.getString(15));
					 item.setField3(cursor.getString(16));
					 item.setField4(cursor.getString(17));
					 item.setField5(cursor.getString(18));
			    	
			      } while (cursor.moveToNext());
			}
		}
		
		if (cursor != null) {
			cursor.close();
		}
		
		db.close();		
		
		return item;
	}
	
	/**
	 * Removes every face placement of the character but keeps the character row itself. If the
	 * delete throws, the stack trace is printed and the method returns false.
	 */
	public boolean deleteCharacterFaces(int characterId){
		try {
			SQLiteDatabase db = this.getWritableDatabase();	
			db.execSQL("DELETE FROM CHARACTER_FACE_TABLE WHERE CHARACTER_ID='" + characterId + "'");
			db.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Removes the character row first and then its face placements. The two statements run without
	 * a transaction, so if the second throws, the first has already been applied and the method
	 * returns false.
	 */
	public boolean deleteCharacter(int characterId){
		try {
			SQLiteDatabase db = this.getWritableDatabase();	
			db.execSQL("DELETE FROM CHARACTER_TABLE WHERE CHARACTER_ID='" + characterId + "'");
			db.execSQL("DELETE FROM CHARACTER_FACE_TABLE WHERE CHARACTER_ID='" + characterId + "'");
			db.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Deletes the template row, then every character and text sticker whose TEMPLATE_ID is the
	 * given ID. These are three separate statements with no transaction, and only these three
	 * tables are touched.
	 */
	public boolean deleteTemplate(int templateId){
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			db.execSQL("DELETE FROM TEMPLATES WHERE TEMPLATE_ID='" + templateId + "'");
			db.execSQL("DELETE FROM CHARACTER_TABLE WHERE TEMPLATE_ID='" + templateId + "'");
			db.execSQL("DELETE FROM STICKER_TEXT_INFO WHERE TEMPLATE_ID='" + templateId + "'");
			db.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Clears every sticker belonging to one face but keeps the face's FACE_MASTER_TABLE row,
	 * returning false if the delete throws.
	 */
	public boolean deleteFaceStickers(int faceId){
		try {
			SQLiteDatabase db = this.getWritableDatabase();	
			db.execSQL("DELETE FROM FACE_STICKER_TABLE WHERE FACE_ID='" + faceId + "'");
			db.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Deletes the face row first and then its stickers, as two statements with no transaction
	 * between them.
	 */
	public boolean deleteFaceMaster(int faceId){
		try {
			SQLiteDatabase db = this.getWritableDatabase();	
			db.execSQL("DELETE FROM FACE_MASTER_TABLE WHERE FACE_ID='" + faceId + "'");
			db.execSQL("DELETE FROM FACE_STICKER_TABLE WHERE FACE_ID='" + faceId + "'");
			db.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	//##########     FACE_MASTER_TABLE  ##########
	public long insertFaceMaster(FaceTemplate face) {

		// FACE_ID is left out so SQLite assigns it. The returned ID, or -1 on failure, is the
		// value insertFaceSticker needs in FACE_ID and the key every face lookup below takes.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		
		values.put("FACE_TYPE", face.getFaceType());
		values.put("THUMB_PATH", face.getThumbPath());	
		values.put("GENDER", face.getGender());
		values.put("AGE_GROUP", face.getAgeGroup());
		values.put("COLOR", face.getColor());
		values.put("WIDTH", face.getWidth());
		values.put("HEIGHT", face.getHeight());
		values.put("FIELD_1", face.getField1());
		values.put("FIELD_2", face.getField2());
		values.put("FIELD_3", face.getField3());
		values.put("FIELD_4", face.getField4());
		values.put("FIELD_5", face.getField5());
			

		long faceId = db.insert("FACE_MASTER_TABLE", null, values);
		
		// close db connection
		db.close();
		return faceId;
	}
	
	/**
	 * Overwrites all twelve stored columns of one face with the values from the object. The faceId
	 * argument, not any ID held inside face, selects the row.
	 */
	public boolean updateFaceMaster(FaceTemplate face, int faceId) {
		SQLiteDatabase database = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		
		cv.put("FACE_TYPE", face.getFaceType());
		cv.put("THUMB_PATH", face.getThumbPath());	
		cv.put("GENDER", face.getGender());
		cv.put("AGE_GROUP", face.getAgeGroup());
		cv.put("COLOR", face.getColor());
		cv.put("WIDTH", face.getWidth());
		cv.put("HEIGHT", face.getHeight());
		cv.put("FIELD_1", face.getField1());
		cv.put("FIELD_2", face.getField2());
		cv.put("FIELD_3", face.getField3());
		cv.put("FIELD_4", face.getField4());
		cv.put("FIELD_5", face.getField5());

	

		// The ID is bound as a ? argument in string form. The count of changed rows that update
		// returns is not checked, so the method returns true even when no row had that ID.
		database.update("FACE_MASTER_TABLE", cv, "FACE_ID=?",
				new String[] { String.valueOf(faceId) });

		database.close();
		return true;
	}
	
	/**
	 * Returns a new FaceTemplate filled from the row with this FACE_ID, or left as constructed
	 * when no such row exists.
	 */
	public FaceTemplate getFaceMaster(int faceId){	
		FaceTemplate item = new FaceTemplate();
		
		String selectQuery = "SELECT  * FROM FACE_MASTER_TABLE WHERE FACE_ID = " + faceId + ";";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		
		if (cursor != null && cursor.getCount()>0) {
			if (cursor.moveToFirst()) {
			      do {
			    	  	  
			    	 item.setFaceId(cursor.getInt(0));
					 item.setFaceType(cursor.getString(1));
					 item.setThumbPath(cursor.getString(2));
					 item.setGender(cursor.getString(3));
					 item.setAgeGroup(cursor.getString(4));
					 item.setColor(cursor.getString(5));
					 item.setWidth(cursor.getInt(6));
					 item.setHeight(cursor.getInt(7));
					 item.setField1(cursor.getString(8));
					 item.setField2(cursor.getString(9));
					 item.setField3(cursor.getString(10));
					 item.setField4(cursor.getString(11));
					 item.setField5(cursor.getString(12));
			    	
			      } while (cursor.moveToNext());
			}
		}
		
		if (cursor != null) {
			cursor.close();
		}
		
		db.close();		
		
		return item;
	}
	
	/**
	 * Reads only column 1, FACE_TYPE, from the matching row. If no face has this ID, the empty
	 * string initial value is returned.
	 */
	public String getFaceType(int faceId){
		String faceType = "";
		
		String selectQuery = "SELECT  * FROM FACE_MASTER_TABLE WHERE FACE_ID = " + faceId + ";";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					faceType = cursor.getString(1);
				} while (cursor.moveToNext());
			}
		}
		
		if (cursor != null) {
			cursor.close();
		}
		
		db.close();
		return faceType;
	}
	
	/**
	 * Builds one FaceWithStickers for each face that matches all three filters. ORDER BY RANDOM()
	 * gives a fresh order on each call. The filters are bound as ? arguments, and String.valueOf
	 * turns a null argument into the text "null", which matches only rows that hold that text.
	 */
	public ArrayList<FaceWithStickers> getRandomFaces(String faceType, String gender, String age){
		ArrayList<FaceWithStickers> facesList = new ArrayList<FaceWithStickers>();	
		
		String selectQuery = "SELECT  * FROM FACE_MASTER_TABLE WHERE FACE_TYPE=? AND GENDER = ? AND AGE_GROUP = ? ORDER BY RANDOM();";
		
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(faceType),
        		String.valueOf(gender), String.valueOf(age) });
        
        Log.e("cursor"," : "+cursor.getCount());

        if (cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
			      do {
			    	    FaceTemplate faceTemplateItem = new FaceTemplate();		    	 
			    	  	faceTemplateItem.setFaceId(cursor.getInt(0));
						faceTemplateItem.setFaceType(cursor.getString(1));
						faceTemplateItem.setThumbPath(cursor.getString(2));
						faceTemplateItem.setGender(cursor.getString(3));
						faceTemplateItem.setAgeGroup(cursor.getString(4));
						faceTemplateItem.setColor(cursor.getString(5));
						faceTemplateItem.setWidth(cursor.getInt(6));
						faceTemplateItem.setHeight(cursor.getInt(7));
						faceTemplateItem.setField1(cursor.getString(8));
						faceTemplateItem.setField2(cursor.getString(9));
						faceTemplateItem.setField3(cursor.getString(10));
						faceTemplateItem.setField4(cursor.getString(11));
						faceTemplateItem.setField5(cursor.getString(12));
						
						// A second query runs on the same open connection for each face, while the
						// outer cursor is still open. So n matching faces cost n + 1 queries: 10
						// faces means 11.
						String query = "SELECT * FROM FACE_STICKER_TABLE WHERE FACE_ID='" + faceTemplateItem.getFaceId() + "'";
						Cursor curStickers = db.rawQuery(query, null);
						ArrayList<AvatarItem> stickersList = new ArrayList<AvatarItem>();						
						if (curStickers != null && curStickers.getCount()>0) {
							
							if (curStickers.moveToFirst()) {
								do {
									AvatarItem item = new AvatarItem();
									
									// This mapping follows CREATE_FACE_STICKER_TABLE and must stay
									// in step with getFaceStickers, which reads the same indices.
									item.setStickerId(curStickers.getInt(0));
									item.setFaceId(curStickers.getInt(1));
									item.setStickerType(curStickers.getString(2));
									item.setShapeName(curStickers.getString(3));
									item.setShapeLine(curStickers.getString(4));
									item.setUserImagePath(curStickers.getString(5));
									item.setCartoonImagePath(curStickers.getString(6));
									item.setFrontImage(curStickers.getString(7));
									item.setBackImage(curStickers.getString(8));
									item.setBeardName(curStickers.getString(9));
									item.setSunglasses(curStickers.getString(10));
									item.setEarring(curStickers.getString(11));
									item.setHat(curStickers.getString(12));
									item.setUserCutout(curStickers.getString(13));
									item.setX(curStickers.getFloat(14));
									item.setY(curStickers.getFloat(15));
									item.setWidth(curStickers.getInt(16));
									item.setHeight(curStickers.getInt(17));
									item.setParentWidth(curStickers.getInt(18));
									item.setParentHeight(curStickers.getInt(19));
									item.setColor(curStickers.getString(20));
									item.setRotation(curStickers.getFloat(21));
									// Only the text "1" counts as true, both for FLIP here and for
									// ISBLANK just below. Any other stored text gives false.
									if(curStickers.getString(22).equals("1")){
										item.setFlip(true);
									}else{
										item.setFlip(false);
									}
									if(curStickers.getString(23).equals("1")){
										item.setBlank(true);
									}else{
										item.setBlank(false);
									}
									item.setOrder(curStickers.getInt(24));
									item.setField1(curStickers.getString(25));
									item.setField2(curStickers.getString(26));
									item.setField3(curStickers.getString(27));
									item.setField4(curStickers.getString(28));
									item.setField5(curStickers.getString(29));	  
									stickersList.add(item);
								} while (curStickers.moveToNext());			
							}	
						}
						if (curStickers != null) {
							curStickers.close();
						}
						// stickers of this face, keyed by their order
						HashMap avatarStickers = new HashMap();
						// HashMap.put replaces the value on an equal key, so stickers sharing an
						// order keep only the one read later. For example, orders 1, 2, 2 leave
						// two entries.
						for(AvatarItem sticker : stickersList){
							avatarStickers.put(sticker.getOrder(),sticker);
						}
						// Each face gets its own map, built from that face's sticker query only.
						FaceWithStickers faceWithStickers = new FaceWithStickers(faceTemplateItem,avatarStickers);
						
						facesList.add(faceWithStickers);		
			      } while (cursor.moveToNext());
			}
		}
        
        // The outer cursor is closed only after every nested sticker query has run and closed on
        // the same connection. After that, the database can be closed.
        cursor.close();
        db.close();
		
		return facesList;	
	}
	
/**
 * Lists every face of one FACE_TYPE, in no set order and without its stickers. The type is bound
 * as a ? argument.
 */
public ArrayList<FaceTemplate> getFacesByType(String faceType){
	ArrayList<FaceTemplate> facesList = new ArrayList<FaceTemplate>();	
		
		String selectQuery = "SELECT  * FROM FACE_MASTER_TABLE WHERE FACE_TYPE=?";
		
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(faceType) });
        if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
			      do {
			    	  FaceTemplate item = new FaceTemplate();	  
			    	  item.setFaceId(cursor.getInt(0));
					  item.setFaceType(cursor.getString(1));
					  item.setThumbPath(cursor.getString(2));
					  item.setGender(cursor.getString(3));
					  item.setAgeGroup(cursor.getString(4));
					  item.setColor(cursor.getString(5));
					  item.setWidth(cursor.getInt(6));
					  item.setHeight(cursor.getInt(7));
					  item.setField1(cursor.getString(8));
					  item.setField2(cursor.getString(9));
					  item.setField3(cursor.getString(10));
					  item.setField4(cursor.getString(11));
					  item.setField5(cursor.getString(12));
					
			    	 facesList.add(item);
			      } while (cursor.moveToNext());
			}
		}

		if (cursor != null) {
			cursor.close();
		}
		
		db.close();
		
		return facesList;	
}

/**
 * Returns faces whose FACE_TYPE is exactly 'FREE FACE' or 'MY FACE', without stickers.
 * getRandomFaceId draws from this same set.
 */
public ArrayList<FaceTemplate> getFreeAndMyFaces(){
	ArrayList<FaceTemplate> facesList = new ArrayList<FaceTemplate>();	
		
		String selectQuery = "SELECT  * FROM FACE_MASTER_TABLE WHERE FACE_TYPE='FREE FACE' OR FACE_TYPE = 'MY FACE'";
		
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
			      do {
			    	  FaceTemplate item = new FaceTemplate();	  
			    	  item.setFaceId(cursor.getInt(0));
					  item.setFaceType(cursor.getString(1));
					  item.setThumbPath(cursor.getString(2));
					  item.setGender(cursor.getString(3));
					  item.setAgeGroup(cursor.getString(4));
					  item.setColor(cursor.getString(5));
					  item.setWidth(cursor.getInt(6));
					  item.setHeight(cursor.getInt(7));
					  item.setField1(cursor.getString(8));
					  item.setField2(cursor.getString(9));
					  item.setField3(cursor.getString(10));
					  item.setField4(cursor.getString(11));
					  item.setField5(cursor.getString(12));
					
			    	 facesList.add(item);
			      } while (cursor.moveToNext());
			}
		}

		if (cursor != null) {
			cursor.close();
		}
		
		db.close();
		
		return facesList;	
}

	
	/**
	 * Returns every face placement on one character. No ORDER BY is applied, so a caller that
	 * needs ORDER1 order has to sort the list itself.
	 */
	public ArrayList<StickerData> getCharacterFaces(int characterId) {
		ArrayList<StickerData> stickerData = new ArrayList<StickerData>();

		String selectQuery = "SELECT * FROM CHARACTER_FACE_TABLE WHERE CHARACTER_ID='" + characterId + "'";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor != null && cursor.getCount() > 0) {

			if (cursor.moveToFirst()) {
				do {
					StickerData item = new StickerData();
					 // The indices follow CREATE_CHARACTER_FACE_TABLE: 0 is ID, 1 CHARACTER_ID, 2
					 // FACE_ID, 7 ROTATION and 8 ORDER1.
					 item.setId(cursor.getInt(0));
					 item.setCharacterId(cursor.getInt(1));
					 item.setFaceId(cursor.getInt(2));
					 item.setX(cursor.getFloat(3));
					 item.setY(cursor.getFloat(4));
					 item.setWidth(cursor.getInt(5));
					 item.setHeight(cursor.getInt(6));
					 item.setRotation(cursor.getFloat(7));
					 item.setOrder(cursor.getInt(8));
					 item.setField1(cursor.getString(9));
					 item.setField2(cursor.getString(10));
					 item.setField3(cursor.getString(11));
					 item.setField4(cursor.getString(12));
					 item.setField5(cursor.getString(13));
					stickerData.add(item);
				} while (cursor.moveToNext());
			}
		}
		
		if(cursor!=null){
			cursor.close();
		}

		db.close();

		return stickerData;
	}
	
	//##########     FACE_STICKER_TABLE  ##########
		public void insertFaceSticker(AvatarItem stickerItem) {
			// Writes one sticker of a face and discards the STICKER_ID that SQLite assigns.
			// FACE_ID must be an ID returned by insertFaceMaster, or getFaceStickers and
			// getRandomFaces will never find the sticker.
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			
			values.put("FACE_ID", stickerItem.getFaceId());
			values.put("STICKER_TYPE", stickerItem.getStickerType());
			values.put("SHAPE_NAME", stickerItem.getShapeName());
			values.put("SHAPE_LINE", stickerItem.getShapeLine());
			values.put("USER_IMAGE_PATH", stickerItem.getUserImagePath());
			values.put("CARTOON_IMAGE_PATH", stickerItem.getCartoonImagePath());
			values.put("FRONT_IMAGE", stickerItem.getFrontImage());
			values.put("BACK_IMAGE", stickerItem.getBackImage());
			values.put("BEARD_NAME", stickerItem.getBeardName());
			values.put("SUNGLASSES", stickerItem.getSunglasses());
			values.put("EARRING", stickerItem.getEarring());
			values.put("HAT", stickerItem.getHat());
			values.put("USER_CUTOUT", stickerItem.getUserCutout());
			values.put("X", stickerItem.getX());
			values.put("Y", stickerItem.getY());
			values.put("WIDTH", stickerItem.getWidth());
			values.put("HEIGHT", stickerItem.getHeight());
			values.put("PARENT_WIDTH", stickerItem.getParentWidth());
			values.put("PARENT_HEIGHT", stickerItem.getParentHeight());
			values.put("COLOR", stickerItem.getColor());
			values.put("ROTATION", stickerItem.getRotation());
			values.put("FLIP", stickerItem.isFlip());
			values.put("ISBLANK", stickerItem.isBlank());
			// The order value goes into ORDER1, and getRandomFaces later uses it as this sticker's
			// key in the per-face map.
			values.put("ORDER1", stickerItem.getOrder());
			values.put("FIELD_1", stickerItem.getField1());
			values.put("FIELD_2", stickerItem.getField2());
			values.put("FIELD_3", stickerItem.getField3());
			values.put("FIELD_4", stickerItem.getField4());
			values.put("FIELD_5", stickerItem.getField5());
			
			// Inserting Row
			db.insert("FACE_STICKER_TABLE", null, values);
			// closing db connection
			db.close();
		}
		
	/**
	 * Returns the stickers of one face as a list. Unlike the map built in getRandomFaces, stickers
	 * that share an order value are all kept.
	 */
	public ArrayList<AvatarItem> getFaceStickers(int faceId){
	ArrayList<AvatarItem> faceStickers = new ArrayList<AvatarItem>();	
			
	String selectQuery = "SELECT * FROM FACE_STICKER_TABLE WHERE FACE_ID='" + faceId + "'";
			
	SQLiteDatabase db = this.getReadableDatabase();
	Cursor cursor = db.rawQuery(selectQuery, null);
	if (cursor != null && cursor.getCount()>0) {
		
		if (cursor.moveToFirst()) {
			do {
				AvatarItem item = new AvatarItem();
				
				item.setStickerId(cursor.getInt(0));
				item.setFaceId(cursor.getInt(1));
				item.setStickerType(cursor.getString(2));
				item.setShapeName(cursor.getString(3));
				item.setShapeLine(cursor.getString(4));
				item.setUserImagePath(cursor.getString(5));
				item.setCartoonImagePath(cursor.getString(6));
				item.setFrontImage(cursor.getString(7));
				item.setBackImage(cursor.getString(8));
				item.setBeardName(cursor.getString(9));
				item.setSunglasses(cursor.getString(10));
				item.setEarring(cursor.getString(11));
				item.setHat(cursor.getString(12));
				item.setUserCutout(cursor.getString(13));
				item.setX(cursor.getFloat(14));
				item.setY(cursor.getFloat(15));
				item.setWidth(cursor.getInt(16));
				item.setHeight(cursor.getInt(17));
				item.setParentWidth(cursor.getInt(18));
				item.setParentHeight(cursor.getInt(19));
				item.setColor(cursor.getString(20));
				item.setRotation(cursor.getFloat(21));
				// FLIP is index 22 and ISBLANK is 23. Each is true only when its stored text is
				// "1".
				if(cursor.getString(22).equals("1")){
					item.setFlip(true);
				}else{
					item.setFlip(false);
				}
				if(cursor.getString(23).equals("1")){
					item.setBlank(true);
				}else{
					item.setBlank(false);
				}
				item.setOrder(cursor.getInt(24));
				item.setField1(cursor.getString(25));
				item.setField2(cursor.getString(26));
				item.setField3(cursor.getString(27));
				item.setField4(cursor.getString(28));
				item.setField5(cursor.getString(29));	  
			    faceStickers.add(item);
			} while (cursor.moveToNext());			
		}	
	}
        
        if (cursor != null) {
        	cursor.close();
        }
        db.close();
        return faceStickers;	
	}
	
	/**
	 * Picks one free or user face ID at random, or returns -1 when there are none. Every row of
	 * the shuffled result is visited, and faceId keeps the last one, which is as random as the
	 * first. For example, IDs 3, 7 and 9 shuffled to 7, 9, 3 give 3.
	 */
	public int getRandomFaceId(){
		int faceId = -1;	
				
		String selectQuery = "SELECT  * FROM FACE_MASTER_TABLE WHERE FACE_TYPE='FREE FACE' OR FACE_TYPE = 'MY FACE' ORDER BY RANDOM();";
				
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
			      do {	    	  
			    	  	  
			    	 faceId = cursor.getInt(0);
										 			    		    	
			      } while (cursor.moveToNext());
			}
		}

		if (cursor != null) {
			cursor.close();
		}
		
		db.close();
		
		return faceId;
	}
	
	/**
	 * Links a face to a character. The value returned is the new row's ID in CHARACTER_FACE_TABLE,
	 * not a CHARACTER_ID, whatever the local is called; -1 means the insert failed.
	 */
	public long insertCharacterFace(StickerData characterFace) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		
		// The schema declares no foreign keys, so the caller must pass a character ID and face ID
		// that exist. Otherwise getCharacterFaces returns placements that no character or face
		// lookup can resolve.
		values.put("CHARACTER_ID", characterFace.getCharacterId());
		values.put("FACE_ID", characterFace.getFaceId());	
		values.put("X", characterFace.getX());
		values.put("Y", characterFace.getY());
		values.put("WIDTH", characterFace.getWidth());
		values.put("HEIGHT", characterFace.getHeight());
		values.put("ROTATION", characterFace.getRotation());
		values.put("ORDER1", characterFace.getOrder());
		values.put("FIELD_1", characterFace.getField1());
		values.put("FIELD_2", characterFace.getField2());
		values.put("FIELD_3",characterFace.getField3());
		values.put("FIELD_4", characterFace.getField4());
		values.put("FIELD_5", characterFace.getField5());
			

		long characterId = db.insert("CHARACTER_FACE_TABLE", null, values);
		
		// close db connection
		db.close();
		return characterId;
	}
}

package com.peltetia.mexplorer.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.peltetia.mexplorer.model.MXNoteType;

import java.util.ArrayList;

/*
 * Class used to get data from database form NoteType table
 */
public class MXNoteTypeDataSource extends MXBaseDataSource{

	/*
	 * All columns of NoteType table
	 */
	private String[] allColumns = { MXDatabaseHelper.NOTE_TYPE_ID_COL, MXDatabaseHelper.NOTE_TYPE_PROJECT_ID_COL,MXDatabaseHelper.NOTE_TYPE_NAME_COL,
			MXDatabaseHelper.NOTE_TYPE_COLOR_COL };
	
	
	/*
	 * Used to insert note types for a project. **return false if cannot insert
	 */
	public boolean insertNoteTypes(ArrayList<MXNoteType> listNoteTypes) {

		// Stays true for an empty list, so inserting nothing counts as success.
		boolean isSuccess = true;
		
		for (MXNoteType noteType : listNoteTypes) {
			
			// Stops at the first failed insert without undoing earlier ones; with three types
			// where the second has an existing Id, the first is stored, the third is never tried
			// and false is returned.
			if(!isSuccess)
				break;
			
			ContentValues contentValues = new ContentValues();
			contentValues.put(MXDatabaseHelper.NOTE_TYPE_ID_COL, noteType.noteTypeId);
			contentValues.put(MXDatabaseHelper.NOTE_TYPE_PROJECT_ID_COL, noteType.projectId);
			contentValues.put(MXDatabaseHelper.NOTE_TYPE_NAME_COL, noteType.noteName);
			contentValues.put(MXDatabaseHelper.NOTE_TYPE_COLOR_COL, noteType.noteColor);
			
			// insert returns -1 on failure, for example on a duplicate Id primary key.
			if(database.insert(MXDatabaseHelper.TABLE_NOTE_TYPE, null, contentValues) < 0){
				isSuccess = false;
			}
		}
		
		return isSuccess;
	}
	
	
	/*
	 * Used to remove note types for a project. **return false if cannot remove
	 * ProjectID
	 */
	public boolean deleteNoteTypes(String ProjectID) {

		boolean isSuccess = true;
		int rowsResult = 0;
		ArrayList<MXNoteType> suites = getAllNoteType(ProjectID);

		// When the project has no note types, the delete is skipped and true is returned.
		if (suites.size() != 0) {
			rowsResult = database.delete(MXDatabaseHelper.TABLE_NOTE_TYPE, MXDatabaseHelper.NOTE_TYPE_PROJECT_ID_COL + "=?",
					new String[] { ProjectID });
			if (rowsResult < 0)
				isSuccess = false;
		}
		return isSuccess;
	}
	

	/*
	 * Get all note types of a project
	 */
		public ArrayList<MXNoteType> getAllNoteType(String ProjectID) {
	
			// Returns an empty list, never null, when the project has no note types.
			ArrayList<MXNoteType> listNotes = new ArrayList<MXNoteType>();
			Cursor cursor = database.query(MXDatabaseHelper.TABLE_NOTE_TYPE, allColumns,
					MXDatabaseHelper.NOTE_TYPE_PROJECT_ID_COL + "=?", new String[] { ProjectID }, null, null, null);
	
			if (cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
	
					MXNoteType note = cursorToNoteType(cursor);
					listNotes.add(note);
	
					cursor.moveToNext();
				}
			}
	
			// Make sure to close the cursor
			cursor.close();
	
			return listNotes;
		}

	/*
	 * Convert cursor to Note type
	 */
	private MXNoteType cursorToNoteType(Cursor cursor) {
		MXNoteType note = new MXNoteType();
		// Each column is looked up by name, so it must be listed in allColumns or getColumnIndex
		// returns -1.
		note.noteTypeId = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.NOTE_TYPE_ID_COL));
		note.projectId = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.NOTE_TYPE_PROJECT_ID_COL));
		note.noteName = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.NOTE_TYPE_NAME_COL));
		note.noteColor = cursor.getInt(cursor.getColumnIndex(MXDatabaseHelper.NOTE_TYPE_COLOR_COL));
		return note;
	}
	
	/*
	 * Get note type By ID
	 */
	public MXNoteType getNoteTypeById(String noteTypeId) {
		
		MXNoteType noteType = null;

		Cursor cursor = database.query(MXDatabaseHelper.TABLE_NOTE_TYPE, allColumns, 
				MXDatabaseHelper.NOTE_TYPE_ID_COL + "=?", new String[] { noteTypeId }, null, null,null);

		// Id is the primary key, so at most one row matches; null is returned when none does.
		if (cursor.moveToFirst()) {
			if (!cursor.isAfterLast()) {
				noteType = cursorToNoteType(cursor);
			}
		}

		// Make sure to close the cursor
		cursor.close();

		return noteType;
	}

}

/*
 * Project setting that names a note type and its colour, keyed by project id and note type id.
 */
package com.peltetia.mexplorer.model;

public class MXNoteType extends MXProjectSetting {
    public String projectId;
    public String noteTypeId;
    public String noteName;
    public int noteColor;
}

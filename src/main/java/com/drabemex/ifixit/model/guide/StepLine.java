package com.drabemex.ifixit.model.guide;

import java.io.Serializable;

/**
 * One bullet line of a step.
 */
public class StepLine implements Serializable {
   private static final long serialVersionUID = 1L;

   /** Null until the server has saved the line. */
   public Integer mLineid;
   public String mColor = "black";
   public int mLevel;
   private String mTextRaw = "";

   public StepLine() {
   }

   public StepLine(Integer lineid, String color, int level, String textRaw) {
      mLineid = lineid;
      mColor = color;
      mLevel = level;
      mTextRaw = textRaw;
   }

   public String getTextRaw() {
      return mTextRaw;
   }

   public void setTextRaw(String textRaw) {
      mTextRaw = textRaw;
   }
}

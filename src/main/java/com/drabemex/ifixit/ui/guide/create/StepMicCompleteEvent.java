/*
 * Event value holding a step id and a list of result strings.
 */
package com.drabemex.ifixit.ui.guide.create;

import java.util.ArrayList;

public class StepMicCompleteEvent {
   public ArrayList<String> results;
   public int stepid;

   public StepMicCompleteEvent(ArrayList<String> results, int stepid) {
      // Copied, so later changes to the caller's list don't reach the event; a null list throws
      // here.
      this.results = new ArrayList<String>(results);
      this.stepid = stepid;
   }
}

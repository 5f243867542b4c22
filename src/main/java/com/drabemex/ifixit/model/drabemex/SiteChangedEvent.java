package com.drabemex.ifixit.model.drabemex;

/**
 * Bus event: the user switched to another site.
 */
public class SiteChangedEvent {
   public final Site mSite;

   public SiteChangedEvent(Site site) {
      mSite = site;
   }
}

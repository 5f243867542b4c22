package com.drabemex.ifixit.model.drabemex;

import java.io.Serializable;

/**
 * One of the sites the app can show; its API lives under https://domain/api/2.0/.
 */
public class Site implements Serializable {
   private static final long serialVersionUID = 1L;

   public int mSiteid;
   public String mName;
   public String mDomain;
   public String mTitle;
   /** What the site calls a topic, such as "Device". */
   public String mObjectNameSingular;

   public Site(int siteid, String name, String domain, String title, String objectNameSingular) {
      mSiteid = siteid;
      mName = name;
      mDomain = domain;
      mTitle = title;
      mObjectNameSingular = objectNameSingular;
   }

   public boolean isIfixit() {
      return "ifixit".equals(mName);
   }

   public String getApiUrl() {
      return "https://" + mDomain + "/api/2.0/";
   }
}

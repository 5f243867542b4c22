package com.drabemex.ifixit.model.user;

import java.io.Serializable;

/**
 * A user of the site; mAuthToken is set when the user logged in on this device.
 */
public class User implements Serializable {
   private static final long serialVersionUID = 1L;

   public int mUserid;
   public String mUsername;
   public String mAuthToken;
}

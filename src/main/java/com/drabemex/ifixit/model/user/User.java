package com.drabemex.ifixit.model.user;

import com.drabemex.ifixit.model.Image;

import java.io.Serializable;

/**
 * A user of the site; mAuthToken is set when the user logged in on this device.
 */
public class User implements Serializable {
   private static final long serialVersionUID = 1L;

   public int mUserid;
   public String mUsername;
   public String mAuthToken;
   /** The user's picture; null when the user has none. */
   public Image mAvatar;
}

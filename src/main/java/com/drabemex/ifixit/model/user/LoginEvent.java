package com.drabemex.ifixit.model.user;

/**
 * Bus events telling every screen that the user logged in, logged out or gave up logging in.
 */
public class LoginEvent {
   public static class Login {
      public final User mUser;

      public Login(User user) {
         mUser = user;
      }
   }

   public static class Logout {
   }

   public static class Cancel {
   }
}

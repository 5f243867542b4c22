/*
 * Gives the account system a binder to an authenticator that refuses all work. Each of its seven
 * operations returns null, so no credentials, tokens, labels or features ever come from here. The
 * account itself is added by the app at login.
 */
package com.drabemex.ifixit.util.api;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for the system's sign-in to an App.ACCOUNT_TYPE account: the app adds the account
 * itself when the user logs in, so that the system syncs it; this authenticator does nothing else.
 */
public class ApiAuthenticatorService extends Service {
   /**
    * Holds no state, so a fresh instance per bind is enough.
    */
   static class Authenticator extends AbstractAccountAuthenticator {
      Authenticator(Context context) {
         super(context);
      }

      @Override
      public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
         return null;
      }

      @Override
      public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
       String authTokenType, String[] requiredFeatures, Bundle options) {
         return null;
      }

      @Override
      public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account,
       Bundle options) {
         return null;
      }

      @Override
      public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account,
       String authTokenType, Bundle options) {
         return null;
      }

      @Override
      public String getAuthTokenLabel(String authTokenType) {
         return null;
      }

      @Override
      public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
       String authTokenType, Bundle options) {
         return null;
      }

      @Override
      public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account,
       String[] features) {
         return null;
      }
   }

   @Override
   public IBinder onBind(Intent intent) {
      // The account framework reaches the authenticator only through the binder returned here.
      // Each bind builds a new Authenticator on this service's context.
      return new Authenticator(this).getIBinder();
   }
}

package com.drabemex.ifixit;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class BuildConfig {
  public final static boolean DEBUG = Boolean.parseBoolean("true");

  public final static String APPLICATION_ID = "com.drabemex.ifixit";

  public final static String BUILD_TYPE = "debug";

  public final static String SEARCH_PROVIDER_AUTHORITY = "com.drabemex.ifixit.ui.search.SearchSuggestionProvider";

  public final static String FLAVOR = "mobileExplorer";

  public final static int VERSION_CODE = 59;

  public final static String VERSION_NAME = "2.9.1";

  public final static String SITE_NAME = "ifixit";

  public final static String DEV_SERVER = "www.repairsite.example";

  public final static String APP_ID = "0123456789ABCDEF0123456789ABCDEF";

  public final static String GA_PROPERTY_ID = "GAPropertyId";

  public volatile static transient IncrementalChange $change;

  public BuildConfig() {
    initDefault();
  }

  BuildConfig(Object[] args, InstantReloadException e) {
    dispatchInit(args, e);
  }

  // Forwards calls to Object's methods for hot-swapped code, keyed by the hash of the method signature.
  public static Object access$super(BuildConfig config, String signature, Object... args) {
    try {
      Object result;
      switch (signature.hashCode()) {
        case -2128160755:
          result = config.super$toString();
          break;
        case -1600833221:
          config.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
          result = null;
          break;
        case -1554832987:
          config.super$finalize();
          result = null;
          break;
        case -1166127280:
          config.super$notify();
          result = null;
          break;
        case -1021472056:
          config.super$wait(((Number) args[0]).longValue());
          result = null;
          break;
        case -712101345:
          config.super$notifyAll();
          result = null;
          break;
        case 201261558:
          result = config.super$getClass();
          break;
        case 244142972:
          config.super$wait();
          result = null;
          break;
        case 1403628309: {
          int hashCode = config.super$hashCode();
          result = new Integer(hashCode);
          break;
        }
        case 1814730534: {
          boolean equals = config.super$equals(args[0]);
          result = new Boolean(equals);
          break;
        }
        case 2025021518:
          result = config.super$clone();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s",
              signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/BuildConfig"));
      }
      return result;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  private void initDefault() {
    IncrementalChange change = $change;
    if (change != null) {
      Object[] args = new Object[1];
      args[0] = args;
      this.dispatchInit((Object[])change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), (InstantReloadException)null);
    }
    if (change != null) {
      change._access$dispatch("init$body.(Lcom/drabemex/ifixit/BuildConfig;)V", new Object[]{this});
    }
  }

  private void dispatchInit(Object[] args, InstantReloadException e) {
    String signature = (String)args[0];
    switch(signature.hashCode()) {
      case -1968665286:
        break;
      case 734590044:
        this.initDefault();
        break;
      default:
        throw new InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s",
            signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/BuildConfig"));
    }
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private String super$toString() {
    return super.toString();
  }

  private void super$wait(long timeout, int nanos) throws InterruptedException {
    super.wait(timeout, nanos);
  }

  private void super$finalize() throws Throwable {
    super.finalize();
  }

  private void super$notify() {
    super.notify();
  }

  private void super$wait(long timeout) throws InterruptedException {
    super.wait(timeout);
  }

  private void super$notifyAll() {
    super.notifyAll();
  }

  private Class super$getClass() {
    return super.getClass();
  }

  private void super$wait() throws InterruptedException {
    super.wait();
  }

  private int super$hashCode() {
    return super.hashCode();
  }

  private boolean super$equals(Object other) {
    return super.equals(other);
  }

  private Object super$clone() throws CloneNotSupportedException {
    return super.clone();
  }
}

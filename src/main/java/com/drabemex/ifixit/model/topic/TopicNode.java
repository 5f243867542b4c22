/*
 * Models one node of a topic tree: a name that gives the node its identity, a display name that
 * starts equal to the name and can be changed, and a child list whose null value marks a leaf. The
 * accessors, queries and equals first read the shared static $change. When it is set, the call is
 * passed to it under a signature string and the local logic is skipped; otherwise the fields are
 * used directly. Construction runs through initDefault or initWithName, which hand off to
 * dispatchInit when $change is set. A node named ROOT is the tree's root.
 */
package com.drabemex.ifixit.model.topic;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Representing a node on the topic tree.
 */
public class TopicNode implements Serializable {
  /**
   * Fixed value for Java serialization; changing it makes nodes serialized under the old value
   * fail to deserialize.
   */
  private static final long serialVersionUID = 1L;

  public static final String ROOT_NAME = "ROOT";

  private String mName;
  private String mDisplayName;
  /**
   * Null, not an empty list, marks a leaf; see isLeaf.
   */
  private ArrayList<TopicNode> mChildren;

  /**
   * Shared by every instance and never serialized; volatile makes a newly set value visible to
   * other threads on their next call.
   */
  public volatile static transient IncrementalChange $change;

  /**
   * With $change unset, initDefault names the node ROOT, so isRoot returns true for it.
   */
  public TopicNode() {
    initDefault();
  }

  /**
   * Both the name and the display name start as the given name.
   */
  public TopicNode(String name) {
    initWithName(name);
  }

  public String getName() {
    IncrementalChange change = $change;
    if (change != null) {
      return (String)change._access$dispatch("getName.()Ljava/lang/String;", new Object[]{this});
    } else {
      return mName;
    }
  }

  public String getDisplayName() {
    IncrementalChange change = $change;
    if (change != null) {
      return (String)change._access$dispatch("getDisplayName.()Ljava/lang/String;", new Object[]{this});
    } else {
      return mDisplayName;
    }
  }

  public void setDisplayName(String displayName) {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("setDisplayName.(Ljava/lang/String;)V", new Object[]{this, displayName});
    } else {
      mDisplayName = displayName;
    }
  }

  /**
   * Returns the stored list itself, so any change a caller makes to it alters this node's
   * children.
   */
  public ArrayList<TopicNode> getChildren() {
    IncrementalChange change = $change;
    if (change != null) {
      return (ArrayList)change._access$dispatch("getChildren.()Ljava/util/ArrayList;", new Object[]{this});
    } else {
      return mChildren;
    }
  }

  public void setChildren(ArrayList<TopicNode> children) {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("setChildren.(Ljava/util/ArrayList;)V", new Object[]{this, children});
    } else {
      mChildren = children;
    }
  }

  public boolean isLeaf() {
    IncrementalChange change = $change;
    if (change != null) {
      return ((Boolean)change._access$dispatch("isLeaf.()Z", new Object[]{this})).booleanValue();
    } else {
      // Only a null list counts, so a node given an empty ArrayList through setChildren returns
      // false.
      return mChildren == null;
    }
  }

  public boolean isRoot() {
    IncrementalChange change = $change;
    if (change != null) {
      return ((Boolean)change._access$dispatch("isRoot.()Z", new Object[]{this})).booleanValue();
    } else {
      // Requires a non-null name; isRootName makes the same test without dereferencing its
      // argument.
      return mName.equals(ROOT_NAME);
    }
  }

  @Override
  public boolean equals(Object object) {
    IncrementalChange change = $change;
    if (change != null) {
      return ((Boolean)change._access$dispatch("equals.(Ljava/lang/Object;)Z", new Object[]{this, object})).booleanValue();
    } else {
      // Equality rests on the name only: two nodes both named "phone" are equal even with
      // different display names or children.
      return object instanceof TopicNode && ((TopicNode)object).getName().equals(mName);
    }
  }

  /**
   * Unlike the other queries, it never consults $change, so it always hashes the local name.
   */
  @Override
  public int hashCode() {
    // Hashes by name alone, matching equals.
    return mName == null ? 0 : mName.hashCode();
  }

  public static boolean isRootName(String topicName) {
    IncrementalChange change = $change;
    if (change != null) {
      return ((Boolean)change._access$dispatch("isRootName.(Ljava/lang/String;)Z", new Object[]{topicName})).booleanValue();
    } else {
      // Calling equals on the constant makes a null topicName return false instead of throwing.
      return ROOT_NAME.equals(topicName);
    }
  }

  TopicNode(Object[] args, InstantReloadException e) {
    dispatchInit(args, e);
  }

  // Forwards calls to Object's methods for hot-swapped code, keyed by the hash of the method signature.
  public static Object access$super(TopicNode node, String signature, Object... args) {
    // An unknown signature hash throws InstantReloadException, and every Throwable, checked or
    // not, leaves unchanged through rethrow$.
    try {
      Object result;
      switch (signature.hashCode()) {
        case -2128160755:
          result = node.super$toString();
          break;
        case -1600833221:
          node.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
          result = null;
          break;
        case -1554832987:
          node.super$finalize();
          result = null;
          break;
        case -1166127280:
          node.super$notify();
          result = null;
          break;
        case -1021472056:
          node.super$wait(((Number) args[0]).longValue());
          result = null;
          break;
        case -712101345:
          node.super$notifyAll();
          result = null;
          break;
        case 201261558:
          result = node.super$getClass();
          break;
        case 244142972:
          node.super$wait();
          result = null;
          break;
        // Primitive results are boxed so they fit the Object return type.
        case 1403628309: {
          int hashCode = node.super$hashCode();
          result = new Integer(hashCode);
          break;
        }
        case 1814730534: {
          boolean equals = node.super$equals(args[0]);
          result = new Boolean(equals);
          break;
        }
        case 2025021518:
          result = node.super$clone();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s",
              signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/model/topic/TopicNode"));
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
      // Slot 0 refers to the array itself; the array that comes back is passed to dispatchInit,
      // which reads a signature string from its first element.
      args[0] = args;
      this.dispatchInit((Object[])change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), (InstantReloadException)null);
    } else {
      // Without a handler, the default node takes ROOT_NAME's value as both its name and its
      // display name.
      initWithName("ROOT");
    }
    if (change != null) {
      change._access$dispatch("init$body.(Lcom/drabemex/ifixit/model/topic/TopicNode;)V", new Object[]{this});
    }
  }

  private void initWithName(String name) {
    IncrementalChange change = $change;
    if (change != null) {
      Object[] args = new Object[2];
      args[0] = args;
      args[1] = name;
      Object[] initArgs = (Object[])change._access$dispatch("init$args.([Ljava/lang/Object;Ljava/lang/String;)Ljava/lang/Object;", args);
      // The name is read back after the dispatch, so whatever the handler left in slot 1 is the
      // value passed to init$body.
      name = (String)args[1];
      this.dispatchInit(initArgs, (InstantReloadException)null);
    }
    if (change != null) {
      // With a handler set, no field is assigned here; the name fields are set only if init$body
      // sets them.
      change._access$dispatch("init$body.(Lcom/drabemex/ifixit/model/topic/TopicNode;Ljava/lang/String;)V", new Object[]{this, name});
    } else {
      this.mName = name;
      this.mDisplayName = name;
    }
  }

  private void dispatchInit(Object[] args, InstantReloadException e) {
    String signature = (String)args[0];
    // Chooses a construction path by the hash of the signature in args[0]: one hash does nothing,
    // one runs initWithName with args[1], one runs initDefault, and any other throws
    // InstantReloadException.
    switch(signature.hashCode()) {
      case -1968665286:
        break;
      case -738923679:
        this.initWithName((String)args[1]);
        break;
      case 2005453143:
        this.initDefault();
        break;
      default:
        throw new InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s",
            signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/model/topic/TopicNode"));
    }
  }

  /**
   * T is erased, so the cast does nothing at runtime and checked exceptions pass out without being
   * wrapped; the RuntimeException return type only lets callers write throw.
   */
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

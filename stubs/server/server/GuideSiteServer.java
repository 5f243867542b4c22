/*
 * Runs an HTTP server on a free loopback port that holds users, guides, favourites, completions,
 * media, topics and sites in memory, seeded in the constructor. Requests under the API prefix are
 * routed by method and path; some routes are open, and the rest need a token issued at login in
 * the Authorization header. Results go back as JSON, refused calls as JSON with a message and an
 * index, and media URLs as generated PNG pictures. Request handling and the public inspection
 * methods are synchronized, so a test thread can read the state while requests are served.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the guide site's API server: guides, users, favourites, media and topics held in
 * memory and changed by the calls, answered in the JSON that the app's JSONHelper reads.
 */
public class GuideSiteServer {
   private static final String PREFIX = "/api/2.0/";

   private final HttpServer mServer;
   private final Map<Integer, JSONObject> mUsers = new HashMap<>();
   private final Map<String, Integer> mTokens = new HashMap<>();
   private final TreeMap<Integer, JSONObject> mGuides = new TreeMap<>();
   private final Map<Integer, Set<Integer>> mFavorites = new HashMap<>();
   private final Map<Integer, Set<Integer>> mCompleted = new HashMap<>();
   private final Map<String, JSONArray> mMedia = new HashMap<>();
   private final JSONObject mTopics = new JSONObject();
   private final JSONArray mSites = new JSONArray();
   private int mNextGuideid = 1000;
   private int mNextId = 5000;

   /** A refused request: the status and the message sent back. */
   private static class Failure extends Exception {
      final int mStatus;
      final int mIndex;

      Failure(int status, String message, int index) {
         super(message);
         mStatus = status;
         mIndex = index;
      }
   }

   public GuideSiteServer() throws IOException, JSONException {
      mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      seed();
      mServer.createContext("/", new HttpHandler() {
         @Override
         public void handle(HttpExchange exchange) throws IOException {
            GuideSiteServer.this.handle(exchange);
         }
      });
      mServer.start();
   }

   public String getApiBase() {
      return getBase() + PREFIX;
   }

   private String getBase() {
      return "http://127.0.0.1:" + mServer.getAddress().getPort();
   }

   public void stop() {
      mServer.stop(0);
   }

   private void seed() throws JSONException {
      addUser("mia@example.com", "mia", "secret");
      JSONObject battery = addGuide(1, "Replace the battery", "Phone", true);
      addStep(battery, "Open the case", "Remove the two screws", "Lift the back cover");
      addStep(battery, "Swap the battery", "Unplug the old battery", "Plug in the new one");
      JSONObject reply = new JSONObject().put("commentid", 11).put("parentid", 10)
       .put("text_raw", "It did, thanks").put("author", publicUser(1)).put("date", 1700000000);
      battery.put("comments", new JSONArray().put(new JSONObject().put("commentid", 10)
       .put("text_raw", "Did the tip help?").put("author", publicUser(1)).put("date", 1690000000)
       .put("replies", new JSONArray().put(reply))));
      addStep(addGuide(1, "Replace the screen", "Phone", true), "Heat the screen", "Warm it evenly");
      addStep(addGuide(1, "Clean the fan", "Laptop", true), "Blow out the dust", "Hold the fan still");
      addGuide(1, "Draft notes", "Laptop", false);
      mMedia.put("1/images", new JSONArray().put(media(101, "images")).put(media(102, "images")));
      mMedia.put("1/videos", new JSONArray().put(media(201, "videos")));
      mMedia.put("1/embeds", new JSONArray().put(media(301, "embeds")));
      mTopics.put("Electronics", new JSONObject().put("Phone", JSONObject.NULL)
       .put("Laptop", JSONObject.NULL)).put("Car", JSONObject.NULL);
      mSites.put(new JSONObject().put("siteid", 1).put("name", "ifixit").put("domain", "www.repairsite.example")
       .put("title", "Repair Site").put("object_name_singular", "Device"));
      mSites.put(new JSONObject().put("siteid", 2).put("name", "sewing").put("domain", "www.sewingsite.example")
       .put("title", "Sewing Site").put("object_name_singular", "Machine"));
   }

   private JSONObject media(int id, String kind) throws JSONException {
      return new JSONObject().put("id", id).put("url", getBase() + "/" + kind + "/" + id);
   }

   private JSONObject addUser(String email, String username, String password) throws JSONException {
      JSONObject user = new JSONObject().put("userid", mUsers.size() + 1).put("username", username)
       .put("email", email).put("password", password);
      mUsers.put(user.getInt("userid"), user);
      return user;
   }

   private JSONObject publicUser(int userid) throws JSONException {
      JSONObject user = mUsers.get(userid);
      return new JSONObject().put("userid", userid).put("username", user.getString("username"))
       .put("image", media(userid, "images/avatar"));
   }

   public JSONObject addGuide(int authorid, String title, String category, boolean isPublic)
    throws JSONException {
      JSONObject guide = new JSONObject().put("guideid", mNextGuideid++).put("revisionid", 1)
       .put("title", title).put("category", category).put("subject", "").put("type", "replacement")
       .put("introduction_raw", "").put("public", isPublic).put("authorid", authorid)
       .put("steps", new JSONArray()).put("comments", new JSONArray());
      mGuides.put(guide.getInt("guideid"), guide);
      return guide;
   }

   public void addStep(JSONObject guide, String title, String... lines) throws JSONException {
      JSONArray stepLines = new JSONArray();
      for (String line : lines) {
         stepLines.put(new JSONObject().put("lineid", mNextId++).put("bullet", "black")
          .put("level", 0).put("text_raw", line));
      }
      guide.getJSONArray("steps").put(new JSONObject().put("stepid", mNextId++).put("revisionid", 1)
       .put("title", title).put("lines", stepLines).put("images", new JSONArray()));
   }

   private synchronized void handle(HttpExchange exchange) throws IOException {
      if (sendMedia(exchange)) {
         return;
      }
      int status = 200;
      String response;
      try {
         String path = exchange.getRequestURI().getPath();
         if (!path.startsWith(PREFIX)) {
            throw new Failure(404, "No such path", -1);
         }
         Object answer = route(exchange.getRequestMethod(), path.substring(PREFIX.length()),
          query(exchange.getRequestURI().getRawQuery()), read(exchange.getRequestBody()),
          exchange.getRequestHeaders().getFirst("Authorization"));
         if (answer == null) {
            status = 204;
         }
         response = answer == null ? "" : answer.toString();
      } catch (Failure failure) {
         status = failure.mStatus;
         response = "{\"message\":" + JSONObject.quote(failure.getMessage()) + ",\"index\":" +
          failure.mIndex + "}";
      } catch (JSONException | RuntimeException e) {
         status = 400;
         response = "{\"message\":" + JSONObject.quote(String.valueOf(e)) + "}";
      }
      byte[] bytes = response.getBytes("UTF-8");
      exchange.getResponseHeaders().set("Content-Type", "application/json");
      exchange.sendResponseHeaders(status, status == 204 ? -1 : bytes.length);
      OutputStream out = exchange.getResponseBody();
      out.write(bytes);
      out.close();
   }

   private Object route(String method, String path, Map<String, String> query, String body,
    String authorization) throws Failure, JSONException {
      String[] part = path.split("/");
      String token = authorization == null ? "" : authorization.replaceFirst("^api ", "");
      Integer userid = mTokens.get(token);
      String route = method + " " + part[0] + (part.length > 1 && part[0].equals("user") ?
       "/" + part[1] : part.length > 1 ? "/" : "");
      switch (route) {
         case "GET search/":
            return search(part[1], query.get("filter"));
         case "GET categories/":
            return mTopics;
         case "GET sites":
            return mSites;
         case "GET sites/":
            return mSites.get(0);
         case "POST users":
            return register(new JSONObject(body));
         case "POST user/token":
            return login(new JSONObject(body));
      }
      if (part[0].equals("guides") && method.equals("GET")) {
         if (part.length == 1) {
            return guidePage(Integer.parseInt(query.getOrDefault("limit", "20")),
             Integer.parseInt(query.getOrDefault("offset", "0")));
         }
         JSONObject guide = guide(part[1]);
         if (!guide.getBoolean("public") && (userid == null || userid != guide.getInt("authorid"))) {
            throw new Failure(404, "No such guide", -1);
         }
         // A logged-in reader's copy says whether that user has completed the guide.
         return userid == null ? guide : new JSONObject(guide.toString())
          .put("completed", set(mCompleted, userid).contains(guide.getInt("guideid")));
      }
      if (userid == null) {
         throw new Failure(401, "Log in first", -1);
      }
      switch (route) {
         case "DELETE user/token":
            mTokens.remove(token);
            return null;
         case "GET user":
            return publicUser(userid);
         case "GET user/guides":
            return guideInfos(userid, null);
         case "GET user/favorites":
            return guideInfos(null, set(mFavorites, userid));
         case "PUT user/favorites":
            set(mFavorites, userid).add(guide(part[3]).getInt("guideid"));
            return null;
         case "DELETE user/favorites":
            set(mFavorites, userid).remove(Integer.parseInt(part[3]));
            return null;
         case "GET user/media":
            return page(mMedia.getOrDefault(userid + "/" + part[2], new JSONArray()), query);
         case "DELETE user/media":
            deleteImages(mMedia.getOrDefault(userid + "/images", new JSONArray()), part[3]);
            return null;
         case "POST guides":
            JSONObject created = addGuide(userid, "", "", false);
            update(created, new JSONObject(body));
            return created;
      }
      JSONObject guide = guide(part[1]);
      String action = part.length > 2 ? part[2] : "";
      if (method.equals("PUT") && action.equals("completed")) {
         set(mCompleted, userid).add(guide.getInt("guideid"));
         return null;
      }
      if (action.equals("comments")) {
         return comment(method, guide, userid, part.length > 3 ? part[3] : null, body);
      }
      if (userid != guide.getInt("authorid")) {
         throw new Failure(403, "Only the author may change this guide", -1);
      }
      if (part.length == 4) {
         return changeStep(method, guide, part[3], query, body);
      }
      checkRevision(guide, query);
      switch (method + " " + action) {
         case "PUT ":
            update(guide, new JSONObject(body));
            break;
         case "DELETE ":
            mGuides.remove(guide.getInt("guideid"));
            return null;
         case "PUT public":
         case "DELETE public":
            guide.put("public", method.equals("PUT"));
            break;
         case "POST steps":
            JSONObject step = new JSONObject(body);
            JSONArray steps = guide.getJSONArray("steps");
            int position = Math.max(0, Math.min(step.optInt("orderby", steps.length() + 1) - 1,
             steps.length()));
            List<Object> list = list(steps);
            list.add(position, storeStep(new JSONObject().put("stepid", mNextId++), step));
            guide.put("steps", new JSONArray(list));
            break;
         case "PUT steporder":
            reorder(guide, new JSONObject(body).getJSONArray("stepids"));
            break;
         default:
            throw new Failure(404, "No such path", -1);
      }
      guide.put("revisionid", guide.getInt("revisionid") + 1);
      return guide;
   }

   private Object changeStep(String method, JSONObject guide, String stepid,
    Map<String, String> query, String body) throws Failure, JSONException {
      JSONArray steps = guide.getJSONArray("steps");
      for (int i = 0; i < steps.length(); i++) {
         JSONObject step = steps.getJSONObject(i);
         if (String.valueOf(step.getInt("stepid")).equals(stepid)) {
            checkRevision(step, query);
            guide.put("revisionid", guide.getInt("revisionid") + 1);
            if (method.equals("DELETE")) {
               steps.remove(i);
               return guide;
            }
            return storeStep(step, new JSONObject(body));
         }
      }
      throw new Failure(404, "No such step", -1);
   }

   /** Copies a step sent by the app into the held step, refusing a line with no text. */
   private JSONObject storeStep(JSONObject step, JSONObject sent) throws Failure, JSONException {
      JSONArray lines = sent.getJSONArray("lines");
      for (int i = 0; i < lines.length(); i++) {
         JSONObject line = lines.getJSONObject(i);
         if (line.getString("text_raw").trim().isEmpty()) {
            throw new Failure(400, "A line has no text", i);
         }
         if (!line.has("lineid")) {
            line.put("lineid", mNextId++);
         }
      }
      JSONArray images = new JSONArray();
      JSONArray imageids = sent.optJSONArray("images");
      for (int i = 0; imageids != null && i < imageids.length(); i++) {
         images.put(media(imageids.getInt(i), "images"));
      }
      return step.put("title", sent.getString("title")).put("lines", lines).put("images", images)
       .put("revisionid", step.optInt("revisionid") + 1);
   }

   private void reorder(JSONObject guide, JSONArray stepids) throws Failure, JSONException {
      JSONArray steps = guide.getJSONArray("steps");
      if (stepids.length() != steps.length()) {
         throw new Failure(400, "The order must name every step once", -1);
      }
      JSONArray ordered = new JSONArray();
      for (int i = 0; i < stepids.length(); i++) {
         for (int j = 0; j < steps.length(); j++) {
            if (steps.getJSONObject(j).getInt("stepid") == stepids.getInt(i)) {
               ordered.put(steps.getJSONObject(j));
            }
         }
      }
      if (ordered.length() != steps.length()) {
         throw new Failure(400, "The order must name every step once", -1);
      }
      guide.put("steps", ordered);
   }

   private void update(JSONObject guide, JSONObject fields) throws JSONException {
      for (String name : new String[] {"title", "category", "subject", "type"}) {
         if (fields.has(name)) {
            guide.put(name, fields.getString(name));
         }
      }
      if (fields.has("introduction")) {
         guide.put("introduction_raw", fields.getString("introduction"));
      }
   }

   private void checkRevision(JSONObject object, Map<String, String> query) throws Failure,
    JSONException {
      String revisionid = query.get("revisionid");
      if (revisionid != null && !revisionid.equals(String.valueOf(object.getInt("revisionid")))) {
         throw new Failure(409, "It was changed meanwhile; reload it", -1);
      }
   }

   private JSONObject guide(String guideid) throws Failure {
      JSONObject guide = mGuides.get(Integer.valueOf(guideid));
      if (guide == null) {
         throw new Failure(404, "No such guide", -1);
      }
      return guide;
   }

   private JSONObject guideInfo(JSONObject guide) throws JSONException {
      JSONObject info = new JSONObject();
      for (String name : new String[] {"guideid", "revisionid", "title", "category", "subject",
       "public"}) {
         info.put(name, guide.get(name));
      }
      return info;
   }

   private JSONArray guidePage(int limit, int offset) throws JSONException {
      JSONArray page = new JSONArray();
      int index = 0;
      for (JSONObject guide : mGuides.values()) {
         if (guide.getBoolean("public") && index++ >= offset && page.length() < limit) {
            page.put(guideInfo(guide));
         }
      }
      return page;
   }

   private JSONArray guideInfos(Integer authorid, Set<Integer> guideids) throws JSONException {
      JSONArray infos = new JSONArray();
      for (JSONObject guide : mGuides.values()) {
         if (authorid != null ? authorid == guide.getInt("authorid") :
          guideids.contains(guide.getInt("guideid"))) {
            infos.put(guideInfo(guide));
         }
      }
      return infos;
   }

   private JSONObject search(String text, String filter) throws JSONException {
      JSONArray results = new JSONArray();
      String lower = text.toLowerCase();
      if (!"topic".equals(filter)) {
         for (JSONObject guide : mGuides.values()) {
            if (guide.getBoolean("public") && guide.getString("title").toLowerCase().contains(lower)) {
               results.put(guideInfo(guide).put("dataType", "guide"));
            }
         }
      }
      if (!"guide".equals(filter)) {
         searchTopics(mTopics, lower, results);
      }
      return new JSONObject().put("results", results);
   }

   private void searchTopics(JSONObject topics, String lower, JSONArray results)
    throws JSONException {
      for (Iterator<String> names = topics.keys(); names.hasNext(); ) {
         String name = names.next();
         if (name.toLowerCase().contains(lower)) {
            results.put(new JSONObject().put("dataType", "topic").put("title", name)
             .put("summary", ""));
         }
         if (!topics.isNull(name)) {
            searchTopics(topics.getJSONObject(name), lower, results);
         }
      }
   }

   private JSONObject login(JSONObject credentials) throws Failure, JSONException {
      for (JSONObject user : mUsers.values()) {
         if (user.getString("email").equals(credentials.getString("email")) &&
          user.getString("password").equals(credentials.getString("password"))) {
            String token = UUID.randomUUID().toString();
            mTokens.put(token, user.getInt("userid"));
            return publicUser(user.getInt("userid")).put("authToken", token);
         }
      }
      throw new Failure(401, "Wrong email or password", -1);
   }

   private JSONObject register(JSONObject sent) throws Failure, JSONException {
      for (JSONObject user : mUsers.values()) {
         if (user.getString("email").equals(sent.getString("email"))) {
            throw new Failure(400, "That email is taken", -1);
         }
      }
      JSONObject user = addUser(sent.getString("email"), sent.getString("username"),
       sent.getString("password"));
      return login(user);
   }

   private void deleteImages(JSONArray images, String imageids) throws JSONException {
      List<String> ids = java.util.Arrays.asList(imageids.split(","));
      for (int i = images.length() - 1; i >= 0; i--) {
         if (ids.contains(String.valueOf(images.getJSONObject(i).getInt("id")))) {
            images.remove(i);
         }
      }
   }

   private static Set<Integer> set(Map<Integer, Set<Integer>> sets, int userid) {
      if (!sets.containsKey(userid)) {
         sets.put(userid, new HashSet<Integer>());
      }
      return sets.get(userid);
   }

   private static List<Object> list(JSONArray array) throws JSONException {
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < array.length(); i++) {
         list.add(array.get(i));
      }
      return list;
   }

   private static Map<String, String> query(String rawQuery) {
      Map<String, String> query = new HashMap<>();
      for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
         String[] nameValue = pair.split("=", 2);
         query.put(nameValue[0], nameValue.length > 1 ? URLDecoder.decode(nameValue[1]) : "");
      }
      return query;
   }

   private static String read(InputStream in) throws IOException {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) != -1; ) {
         bytes.write(buffer, 0, n);
      }
      return bytes.toString("UTF-8");
   }

   /** Puts a new item of a kind ("images", "videos", "embeds") in the user's media. */
   public synchronized JSONObject addMedia(int userid, String kind) throws JSONException {
      JSONObject item = media(mNextId++, kind);
      if (!mMedia.containsKey(userid + "/" + kind)) {
         mMedia.put(userid + "/" + kind, new JSONArray());
      }
      mMedia.get(userid + "/" + kind).put(item);
      return item;
   }

   /** The user's media of a kind as held now. */
   public synchronized JSONArray getMedia(int userid, String kind) {
      return mMedia.getOrDefault(userid + "/" + kind, new JSONArray());
   }

   private static JSONArray page(JSONArray items, Map<String, String> query) throws JSONException {
      int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
      int limit = Integer.parseInt(query.getOrDefault("limit", String.valueOf(items.length())));
      JSONArray page = new JSONArray();
      for (int i = offset; i < items.length() && page.length() < limit; i++) {
         page.put(items.get(i));
      }
      return page;
   }

   /** Answers a step image's or a held media item's URL with a picture in a colour of its own. */
   private boolean sendMedia(HttpExchange exchange) throws IOException {
      String url = getBase() + exchange.getRequestURI().getPath();
      boolean held = exchange.getRequestURI().getPath().startsWith("/images/");
      for (JSONArray items : mMedia.values()) {
         for (int i = 0; i < items.length(); i++) {
            held |= url.equals(items.optJSONObject(i).optString("url"));
         }
      }
      if (!held) {
         return false;
      }
      BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
      Graphics graphics = picture.getGraphics();
      graphics.setColor(new Color(url.hashCode() & 0xFFFFFF));
      graphics.fillRect(0, 0, 64, 64);
      ByteArrayOutputStream png = new ByteArrayOutputStream();
      ImageIO.write(picture, "png", png);
      exchange.getResponseHeaders().set("Content-Type", "image/png");
      exchange.sendResponseHeaders(200, png.size());
      exchange.getResponseBody().write(png.toByteArray());
      exchange.close();
      return true;
   }

   public synchronized boolean isFavorite(int userid, int guideid) {
      return set(mFavorites, userid).contains(guideid);
   }

   public synchronized boolean isCompleted(int userid, int guideid) {
      return set(mCompleted, userid).contains(guideid);
   }

   /**
    * Posts a comment on the guide or on one of its steps, or a reply to one of their comments;
    * or edits or deletes one of the user's own comments, answering with the comment.
    */
   private JSONObject comment(String method, JSONObject guide, int userid, String commentid,
    String body) throws Failure, JSONException {
      if (method.equals("POST") && commentid == null) {
         JSONObject sent = new JSONObject(body);
         JSONArray comments = comments(guide, sent.getString("context"), sent.getInt("contextid"));
         JSONObject comment = new JSONObject().put("commentid", mNextId++)
          .put("text_raw", commentText(sent)).put("date", System.currentTimeMillis() / 1000)
          .put("author", publicUser(userid)).put("replies", new JSONArray());
         if (sent.has("parentid")) {
            JSONObject parent = null;
            for (int i = 0; i < comments.length(); i++) {
               if (comments.getJSONObject(i).getInt("commentid") == sent.getInt("parentid")) {
                  parent = comments.getJSONObject(i);
               }
            }
            if (parent == null) {
               throw new Failure(404, "No such comment", -1);
            }
            comment.put("parentid", parent.getInt("commentid"));
            comments = parent.getJSONArray("replies");
         }
         comments.put(comment);
         return comment;
      }
      List<JSONArray> lists = new ArrayList<>();
      lists.add(guide.getJSONArray("comments"));
      JSONArray steps = guide.getJSONArray("steps");
      for (int i = 0; i < steps.length(); i++) {
         lists.add(steps.getJSONObject(i).optJSONArray("comments"));
      }
      for (int l = 0; l < lists.size(); l++) {
         JSONArray list = lists.get(l);
         for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject comment = list.getJSONObject(i);
            lists.add(comment.optJSONArray("replies"));
            if (!String.valueOf(comment.getInt("commentid")).equals(commentid)) {
               continue;
            }
            if (comment.getJSONObject("author").getInt("userid") != userid) {
               throw new Failure(403, "Only its author may change a comment", -1);
            }
            if (method.equals("PUT")) {
               return comment.put("text_raw", commentText(new JSONObject(body)));
            } else if (method.equals("DELETE")) {
               list.remove(i);
               return comment;
            }
         }
      }
      throw new Failure(404, "No such comment", -1);
   }

   private JSONArray comments(JSONObject guide, String context, int contextid)
    throws Failure, JSONException {
      if (context.equals("guide") && contextid == guide.getInt("guideid")) {
         return guide.getJSONArray("comments");
      }
      JSONArray steps = guide.getJSONArray("steps");
      for (int i = 0; context.equals("step") && i < steps.length(); i++) {
         JSONObject step = steps.getJSONObject(i);
         if (step.getInt("stepid") == contextid) {
            if (!step.has("comments")) {
               step.put("comments", new JSONArray());
            }
            return step.getJSONArray("comments");
         }
      }
      throw new Failure(404, "No such " + context, -1);
   }

   private static String commentText(JSONObject sent) throws Failure, JSONException {
      String text = sent.getString("text_raw");
      if (text.trim().isEmpty()) {
         throw new Failure(400, "A comment needs text", -1);
      }
      return text;
   }

   /** The held guide with the title, or null. */
   public synchronized JSONObject findGuide(String title) throws JSONException {
      for (JSONObject guide : mGuides.values()) {
         if (guide.getString("title").equals(title)) {
            return guide;
         }
      }
      return null;
   }
}

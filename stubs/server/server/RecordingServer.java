package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the recording SDK's servers: the test-management server (login, projects,
 * permissions, time and note types, planned sessions) under /api and its recording host (sessions,
 * timelines, screens with annotations, images and audio) under /explorer, held in memory and
 * changed by the calls.
 */
public class RecordingServer {
   private static final String EXPLORER = "/explorer";
   private static final List<String> STATUSES = Arrays.asList("planned", "running", "completed", "reviewed");

   private final HttpServer mServer;
   private final Map<String, JSONObject> mUsers = new HashMap<>();
   private final Map<String, String> mTokens = new HashMap<>();
   private final Map<String, JSONObject> mProjects = new LinkedHashMap<>();
   private final Map<String, JSONObject> mSessions = new LinkedHashMap<>();
   private final Map<String, byte[]> mFiles = new HashMap<>();
   private int mNextId = 100;

   /** A refused request: the status and the message sent back as plain text. */
   private static class Failure extends Exception {
      final int mStatus;

      Failure(int status, String message) {
         super(message);
         mStatus = status;
      }
   }

   public RecordingServer() throws IOException {
      mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      mServer.createContext("/", this::handle);
      mServer.start();
   }

   /** What the user types in as the test-management host. */
   public String getBase() {
      return "http://127.0.0.1:" + mServer.getAddress().getPort();
   }

   public void stop() {
      mServer.stop(0);
   }

   public synchronized void addUser(String name, String password, String ssoToken) throws JSONException {
      mUsers.put(name, new JSONObject().put("password", password).put("sso_token", ssoToken));
   }

   public synchronized void addProject(String id, String name) throws JSONException {
      mProjects.put(id, new JSONObject().put("id", id).put("name", name).put("time_types", new JSONArray())
       .put("note_types", new JSONArray()).put("permissions", new JSONObject()));
   }

   /** Makes the user a member of the project, with the session rights given. */
   public synchronized void grant(String user, String projectId, boolean canView, boolean canEdit)
    throws JSONException {
      mProjects.get(projectId).getJSONObject("permissions").put(user,
       new JSONObject().put("can_view", canView).put("can_edit", canEdit));
   }

   /** kind is "time_types" or "note_types"; colour as "#rrggbb". */
   public synchronized void addType(String projectId, String kind, String id, String name, String color)
    throws JSONException {
      mProjects.get(projectId).getJSONArray(kind).put(new JSONObject().put("id", id).put("name", name)
       .put("color", color));
   }

   public synchronized String planSession(String projectId, String title, String desc, String duration)
    throws JSONException {
      JSONObject session = newSession(new JSONObject().put("project_id", projectId).put("title", title)
       .put("desc", desc).put("planned_duration", duration));
      session.put("status", "planned");
      return session.getString("id");
   }

   /** The session as held, with its time_lines, screens and audios; null when there is none. */
   public synchronized JSONObject getSession(String id) {
      return mSessions.get(id);
   }

   /** The bytes uploaded to a url that the server gave. */
   public synchronized byte[] getFile(String url) {
      return mFiles.get(url.substring(getBase().length()));
   }

   private synchronized void handle(HttpExchange exchange) throws IOException {
      int status = 200;
      byte[] response;
      String contentType = "application/json";
      try {
         String path = exchange.getRequestURI().getPath();
         byte[] body = read(exchange.getRequestBody());
         if (exchange.getRequestMethod().equals("GET") && mFiles.containsKey(path)) {
            response = mFiles.get(path);
            contentType = "application/octet-stream";
         } else {
            Object answer = path.startsWith(EXPLORER + "/sessions") ?
             explorer(exchange, path.substring(EXPLORER.length() + 1).split("/"), body) :
             api(exchange, path, body);
            status = answer == null ? 204 : 200;
            response = answer == null ? new byte[0] : answer.toString().getBytes("UTF-8");
         }
      } catch (Failure failure) {
         status = failure.mStatus;
         response = failure.getMessage().getBytes("UTF-8");
         contentType = "text/plain";
      } catch (JSONException | RuntimeException e) {
         status = 400;
         response = String.valueOf(e).getBytes("UTF-8");
         contentType = "text/plain";
      }
      exchange.getResponseHeaders().set("Content-Type", contentType);
      exchange.sendResponseHeaders(status, status == 204 ? -1 : response.length);
      OutputStream out = exchange.getResponseBody();
      out.write(response);
      out.close();
   }

   private Object api(HttpExchange exchange, String path, byte[] body) throws Failure, JSONException,
    IOException {
      String method = exchange.getRequestMethod();
      if (method.equals("POST") && path.equals("/api/login")) {
         JSONObject sent = json(body);
         JSONObject user = mUsers.get(sent.optString("username"));
         if (user == null || !user.getString("password").equals(sent.optString("password"))) {
            throw new Failure(401, "Wrong user name or password");
         }
         return login(sent.getString("username"));
      }
      if (method.equals("POST") && path.equals("/api/login/sso")) {
         String ssoToken = json(body).optString("sso_token");
         for (Map.Entry<String, JSONObject> user : mUsers.entrySet()) {
            if (!ssoToken.isEmpty() && ssoToken.equals(user.getValue().optString("sso_token"))) {
               return login(user.getKey());
            }
         }
         throw new Failure(401, "Unknown single sign-on token");
      }
      String user = user(exchange);
      if (user == null) {
         throw new Failure(401, "Not logged in");
      }
      String[] part = path.split("/");
      if (!method.equals("GET") || part.length < 3 || !part[1].equals("api")) {
         throw new Failure(404, "No such path");
      }
      if (part[2].equals("explorer")) {
         return new JSONObject().put("host", getBase() + EXPLORER).put("version", "1.0");
      }
      if (part.length == 3 && part[2].equals("projects")) {
         JSONArray projects = new JSONArray();
         for (JSONObject project : mProjects.values()) {
            if (project.getJSONObject("permissions").has(user)) {
               projects.put(new JSONObject().put("id", project.get("id")).put("name", project.get("name")));
            }
         }
         return projects;
      }
      if (part.length == 4 && part[3].equals("permissions")) {
         JSONArray permissions = new JSONArray();
         for (String id : query(exchange, "ids").split(",")) {
            JSONObject rights = mProjects.containsKey(id) ?
             mProjects.get(id).getJSONObject("permissions").optJSONObject(user) : null;
            permissions.put(new JSONObject().put("project_id", id).put("session", rights != null ? rights :
             new JSONObject().put("can_view", false).put("can_edit", false)));
         }
         return new JSONObject().put("permission", permissions);
      }
      JSONObject project = part.length == 5 ? mProjects.get(part[3]) : null;
      if (project == null || !project.getJSONObject("permissions").has(user)) {
         throw new Failure(404, "No such project");
      }
      if (part[4].equals("settings")) {
         return new JSONObject().put("time_types", project.get("time_types"))
          .put("note_types", project.get("note_types"));
      }
      JSONArray planned = new JSONArray();
      for (JSONObject session : mSessions.values()) {
         if (session.getString("project_id").equals(part[3]) && session.getString("status").equals("planned")) {
            planned.put(new JSONObject().put("id", session.get("id")).put("title", session.get("title"))
             .put("desc", session.get("desc")).put("planned_duration", session.get("planned_duration")));
         }
      }
      return planned;
   }

   private JSONObject login(String user) throws JSONException {
      String token = UUID.randomUUID().toString();
      mTokens.put(token, user);
      return new JSONObject().put("token", token).put("username", user);
   }

   /** part: "sessions", then the session id, "screens" or "audios" or "status", and so on. */
   private Object explorer(HttpExchange exchange, String[] part, byte[] body) throws Failure,
    JSONException, IOException {
      String method = exchange.getRequestMethod();
      if (part.length == 1) {
         if (!method.equals("POST") || user(exchange) == null) {
            throw new Failure(401, "Not logged in");
         }
         JSONObject session = newSession(json(body));
         return reply(session);
      }
      JSONObject session = mSessions.get(part[1]);
      if (session == null) {
         throw new Failure(404, "No such session");
      }
      if (user(exchange) == null &&
       !session.getString("owner_token").equals(exchange.getRequestHeaders().getFirst("Executor-Token"))) {
         throw new Failure(401, "Not the session's executor");
      }
      String route = method + " " + (part.length > 2 ? part[2] : "") + (part.length > 3 ? "/" : "") +
       (part.length > 4 ? "/" + part[4] : "");
      switch (route) {
         case "PUT ":
            JSONObject sent = json(body);
            for (Iterator<String> keys = sent.keys(); keys.hasNext();) {
               String key = keys.next();
               if (!Arrays.asList("id", "owner_token", "status", "time_lines", "screens").contains(key)) {
                  session.put(key, sent.get(key));
               }
            }
            mergeTimeLines(session, sent.optJSONArray("time_lines"));
            return reply(session);
         case "GET status":
            return new JSONObject().put("status", session.get("status"));
         case "PUT status":
            String status = json(body).optString("status");
            if (!STATUSES.contains(status)) {
               throw new Failure(400, "No such status: " + status);
            }
            session.put("status", status);
            return new JSONObject().put("status", status);
         case "POST screens":
            JSONObject screen = json(body).put("id", String.valueOf(mNextId++));
            session.getJSONArray("screens").put(screen);
            return new JSONObject().put("id", screen.get("id"));
         case "POST audios/":
            session.getJSONObject("audios").put(part[3], body.length);
            return new JSONObject().put("url", store(part, body));
      }
      JSONArray screens = session.getJSONArray("screens");
      int index = part.length > 3 && part[2].equals("screens") ? indexOf(screens, part[3]) : -1;
      if (index < 0) {
         throw new Failure(404, "No such screen");
      }
      switch (route) {
         case "PUT screens/":
            JSONObject screen = json(body).put("id", part[3]);
            screen.putOpt("screenshot_url", screens.getJSONObject(index).opt("screenshot_url"));
            screens.put(index, screen);
            return new JSONObject().put("id", part[3]);
         case "DELETE screens/":
            screens.remove(index);
            return null;
         case "POST screens//image":
            String url = store(part, body);
            screens.getJSONObject(index).put("screenshot_url", url);
            return new JSONObject().put("url", url);
      }
      throw new Failure(404, "No such path");
   }

   private JSONObject newSession(JSONObject sent) throws JSONException {
      String id = String.valueOf(mNextId++);
      JSONArray timeLines = sent.optJSONArray("time_lines");
      JSONObject session = sent.put("id", id).put("owner_token", UUID.randomUUID().toString())
       .put("time_lines", new JSONArray()).put("screens", new JSONArray()).put("audios", new JSONObject());
      session.put("status", sent.optString("status", "running"));
      mergeTimeLines(session, timeLines);
      mSessions.put(id, session);
      return session;
   }

   /** A timeline per time type: one sent again keeps its id and takes the new total time. */
   private void mergeTimeLines(JSONObject session, JSONArray sent) throws JSONException {
      JSONArray held = session.getJSONArray("time_lines");
      for (int i = 0; sent != null && i < sent.length(); i++) {
         JSONObject timeType = sent.getJSONObject(i).getJSONObject("time_type");
         JSONObject timeLine = null;
         for (int j = 0; j < held.length(); j++) {
            if (held.getJSONObject(j).getJSONObject("time_type").getString("id").equals(timeType.getString("id"))) {
               timeLine = held.getJSONObject(j);
            }
         }
         if (timeLine == null) {
            timeLine = new JSONObject().put("id", String.valueOf(mNextId++));
            held.put(timeLine);
         }
         timeLine.put("total_time", sent.getJSONObject(i).optInt("total_time")).put("time_type",
          new JSONObject().put("id", timeType.get("id")).put("name", timeType.opt("name"))
          .put("color", timeType.opt("color")));
      }
   }

   private static JSONObject reply(JSONObject session) throws JSONException {
      return new JSONObject().put("id", session.get("id")).put("owner_token", session.get("owner_token"))
       .put("time_lines", session.get("time_lines"));
   }

   private String store(String[] part, byte[] body) {
      String path = EXPLORER + "/" + String.join("/", part);
      mFiles.put(path, body);
      return getBase() + path;
   }

   private static int indexOf(JSONArray screens, String id) throws JSONException {
      for (int i = 0; i < screens.length(); i++) {
         if (screens.getJSONObject(i).getString("id").equals(id)) {
            return i;
         }
      }
      return -1;
   }

   private String user(HttpExchange exchange) {
      String token = exchange.getRequestHeaders().getFirst("Authorization");
      return token == null ? null : mTokens.get(token);
   }

   private static String query(HttpExchange exchange, String name) throws IOException {
      String raw = exchange.getRequestURI().getRawQuery();
      for (String pair : raw == null ? new String[0] : raw.split("&")) {
         if (pair.startsWith(name + "=")) {
            return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
         }
      }
      return "";
   }

   private static JSONObject json(byte[] body) throws JSONException, IOException {
      return new JSONObject(new String(body, "UTF-8"));
   }

   private static byte[] read(InputStream in) throws IOException {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      int read;
      while ((read = in.read(buffer)) != -1) {
         out.write(buffer, 0, read);
      }
      return out.toByteArray();
   }
}

// Stand-in for the app's server: the comic, novel, comment and roast routes of comic.api.MangaApi.
package server.routes;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import server.StandInServer;
import server.StandInServer.Reply;
import server.StandInServer.Request;

/** Comics, books, their chapters and volumes, who collected what, comments and roasts. */
@SuppressWarnings("unchecked")
public final class MangaRoutes implements StandInServer.Routes {
  private StandInServer server;
  private List<Map<String, Object>> comics;
  private List<Map<String, Object>> books;
  private List<Map<String, Object>> comments;
  private List<Map<String, Object>> roasts;
  /** user + " " + comic or book uuid, for each collected one. */
  private final Set<String> collected = new HashSet<>();

  @Override
  public void register(StandInServer server) throws Exception {
    this.server = server;
    Map<String, Object> seed = server.seed("manga");
    comics = comics(server);
    books = (List<Map<String, Object>>) seed.get("books");
    comments = (List<Map<String, Object>>) seed.get("comments");
    roasts = (List<Map<String, Object>>) seed.get("roasts");

    server.get("/api/v3/comic2/{pathword}", request -> {
      Map<String, Object> comic = find(comics, "path_word", request.param("pathword"));
      if (comic == null) {
        return unknown(request.param("pathword"));
      }
      Map<String, Object> groups = new LinkedHashMap<>();
      ((Map<String, Map<String, Object>>) comic.get("groups")).forEach((key, group) ->
          groups.put(key, Map.of("name", group.get("name"), "path_word", group.get("path_word"))));
      return server.ok(Map.of("comic", detail(comic), "groups", groups));
    });
    server.get("/api/v3/comic2/{pathword}/query", request -> browse(request, comics));
    server.get("/api/v3/comic/{pathword}/group/{group}/chapters", request -> {
      Map<String, Object> comic = find(comics, "path_word", request.param("pathword"));
      Map<String, Object> group = comic == null ? null
          : ((Map<String, Map<String, Object>>) comic.get("groups")).get(request.param("group"));
      if (group == null) {
        return unknown(request.param("pathword") + "/" + request.param("group"));
      }
      List<Object> chapters = new ArrayList<>();
      for (Map<String, Object> chapter : (List<Map<String, Object>>) group.get("chapters")) {
        chapters.add(Map.of("index", chapters.size(), "name", chapter.get("name"), "uuid", chapter.get("uuid"),
            "comic_path_word", comic.get("path_word"), "group_path_word", group.get("path_word")));
      }
      return server.ok(page(chapters, request));
    });
    server.get("/api/v3/comic/{pathword}/chapter2/{uuid}", request -> {
      Map<String, Object> comic = find(comics, "path_word", request.param("pathword"));
      if (comic != null) {
        for (Map<String, Object> group : ((Map<String, Map<String, Object>>) comic.get("groups")).values()) {
          List<Map<String, Object>> chapters = (List<Map<String, Object>>) group.get("chapters");
          for (int i = 0; i < chapters.size(); i++) {
            Map<String, Object> chapter = chapters.get(i);
            if (chapter.get("uuid").equals(request.param("uuid"))) {
              List<Object> contents = new ArrayList<>();
              for (int page = 1; page <= (Long) chapter.get("size"); page++) {
                contents.add(Map.of("url", server.url() + "images/" + chapter.get("uuid") + "-" + page + ".png"));
              }
              Map<String, Object> result = new LinkedHashMap<>();
              result.put("name", chapter.get("name"));
              result.put("uuid", chapter.get("uuid"));
              result.put("prev", i > 0 ? chapters.get(i - 1).get("uuid") : null);
              result.put("next", i + 1 < chapters.size() ? chapters.get(i + 1).get("uuid") : null);
              result.put("contents", contents);
              return server.ok(Map.of("chapter", result));
            }
          }
        }
      }
      return unknown(request.param("pathword") + "/" + request.param("uuid"));
    });
    server.post("/api/v3/member/collect/comic", request -> collect(request, comics, "comic_id"));

    server.get("/api/v3/book/{pathword}", request -> {
      Map<String, Object> book = find(books, "path_word", request.param("pathword"));
      return book == null ? unknown(request.param("pathword")) : server.ok(Map.of("book", detail(book)));
    });
    server.get("/api/v3/book/{pathword}/query", request -> browse(request, books));
    server.get("/api/v3/book/{pathword}/volumes", request -> {
      Map<String, Object> book = find(books, "path_word", request.param("pathword"));
      if (book == null) {
        return unknown(request.param("pathword"));
      }
      List<Object> volumes = new ArrayList<>();
      for (Map<String, Object> volume : (List<Map<String, Object>>) book.get("volumes")) {
        volumes.add(Map.of("id", volume.get("id"), "name", volume.get("name")));
      }
      return server.ok(volumes);
    });
    server.get("/api/v3/book/{pathword}/volume/{id}", request -> {
      Map<String, Object> book = find(books, "path_word", request.param("pathword"));
      Map<String, Object> volume = book == null ? null
          : find((List<Map<String, Object>>) book.get("volumes"), "id", request.param("id"));
      return volume == null ? unknown(request.param("pathword") + "/" + request.param("id"))
          : server.ok(Map.of("name", volume.get("name"), "contents", volume.get("contents")));
    });
    server.post("/api/v3/member/collect/book", request -> collect(request, books, "book_id"));
    server.get("/api/v3/member/collect/comics", request -> shelf(request, comics));
    server.get("/api/v3/member/collect/books", request -> shelf(request, books));

    server.get("/api/v3/comments", request -> server.ok(page(about(comments, "comic_id", request), request)));
    server.post("/api/v3/member/comment", request -> {
      if (find(comics, "uuid", request.param("comic_id")) == null) {
        return unknown(request.param("comic_id"));
      }
      if (request.param("comment") == null || request.param("comment").isBlank()) {
        return empty();
      }
      Map<String, Object> comment = say(request, comments, "comic_id", "comment");
      return comment == null ? signIn() : server.ok(null);
    });
    server.get("/api/v3/roasts", request -> server.ok(page(about(roasts, "chapter_id", request), request)));
    server.post("/api/v3/member/roast", request -> {
      if (request.param("roast") == null || request.param("roast").isBlank()) {
        return empty();
      }
      Map<String, Object> roast = say(request, roasts, "chapter_id", "roast");
      return roast == null ? signIn() : server.ok(roast);
    });
  }

  /** Every comic the server lists and answers for: the manga seed's, then discover's. */
  static List<Map<String, Object>> comics(StandInServer server) throws Exception {
    List<Map<String, Object>> comics = new ArrayList<>((List<Map<String, Object>>) server.seed("manga").get("comics"));
    comics.addAll((List<Map<String, Object>>) server.seed("discover").get("comics"));
    return comics;
  }

  private Reply unknown(String what) {
    return server.error(404, "Not found: " + what);
  }

  private Reply empty() {
    return server.error(400, "The text is empty");
  }

  private Reply signIn() {
    return server.error(401, "Please sign in");
  }

  private static Map<String, Object> find(List<Map<String, Object>> items, String key, Object value) {
    for (Map<String, Object> item : items) {
      if (String.valueOf(item.get(key)).equals(value)) {
        return item;
      }
    }
    return null;
  }

  /** A comic's or a book's public fields, with its cover as a full URL and its last chapter. */
  private Map<String, Object> detail(Map<String, Object> item) {
    Map<String, Object> detail = new LinkedHashMap<>(item);
    detail.remove("groups");
    detail.remove("volumes");
    detail.put("cover", server.url() + item.get("cover"));
    String last = "";
    if (item.containsKey("groups")) {
      List<Map<String, Object>> chapters = (List<Map<String, Object>>)
          ((Map<String, Map<String, Object>>) item.get("groups")).get("default").get("chapters");
      last = (String) chapters.get(chapters.size() - 1).get("name");
    } else {
      List<Map<String, Object>> volumes = (List<Map<String, Object>>) item.get("volumes");
      List<String> contents = (List<String>) volumes.get(volumes.size() - 1).get("contents");
      last = contents.get(contents.size() - 1);
    }
    detail.put("last_chapter", Map.of("name", last));
    return detail;
  }

  private Reply browse(Request request, List<Map<String, Object>> items) {
    Map<String, Object> item = find(items, "path_word", request.param("pathword"));
    if (item == null) {
      return unknown(request.param("pathword"));
    }
    return server.ok(Map.of("collect", collected.contains(server.user(request) + " " + item.get("uuid"))));
  }

  private Reply collect(Request request, List<Map<String, Object>> items, String idField) {
    String user = server.user(request);
    if (user == null) {
      return signIn();
    }
    if (find(items, "uuid", request.param(idField)) == null) {
      return unknown(request.param(idField));
    }
    String key = user + " " + request.param(idField);
    if (request.intParam("is_collect", 0) == 1) {
      collected.add(key);
    } else {
      collected.remove(key);
    }
    return server.ok(null);
  }

  /** A page of the comics or books the signed-in user collected, in the seed's order. */
  private Reply shelf(Request request, List<Map<String, Object>> items) {
    String user = server.user(request);
    if (user == null) {
      return signIn();
    }
    List<Object> shelf = new ArrayList<>();
    for (Map<String, Object> item : items) {
      if (collected.contains(user + " " + item.get("uuid"))) {
        shelf.add(detail(item));
      }
    }
    return server.ok(page(shelf, request));
  }

  /** The items whose [key] is the request's parameter of that name, newest first. */
  private static List<Object> about(List<Map<String, Object>> items, String key, Request request) {
    List<Object> found = new ArrayList<>();
    for (int i = items.size() - 1; i >= 0; i--) {
      if (String.valueOf(items.get(i).get(key)).equals(request.param(key))) {
        found.add(items.get(i));
      }
    }
    return found;
  }

  /** Adds the signed-in user's [textField] about the request's [key]; null when no one is signed in. */
  private Map<String, Object> say(Request request, List<Map<String, Object>> items, String key, String textField) {
    String user = server.user(request);
    if (user == null) {
      return null;
    }
    Map<String, Object> item = new LinkedHashMap<>();
    item.put("id", (long) items.size() + 1);
    item.put(key, request.param(key));
    item.put("user_name", user);
    item.put("comment", request.param(textField));
    item.put("create_at", LocalDate.now().toString());
    items.add(item);
    return item;
  }

  /** The items from the request's offset, at most its limit of them, with their total. */
  private static Map<String, Object> page(List<Object> items, Request request) {
    int offset = Math.min(Math.max(request.intParam("offset", 0), 0), items.size());
    int limit = request.intParam("limit", 20);
    return Map.of("total", items.size(), "offset", offset, "limit", limit,
        "list", items.subList(offset, Math.min(items.size(), offset + Math.max(limit, 0))));
  }
}

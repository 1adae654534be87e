// The files of src/main/java that are in the build: a JDK single-file program run by
// exec-maven-plugin in generate-sources. It copies every file that build-sources.txt lists
// into <out> (the build's sourceDirectory), so kotlinc and javac see only those.
//   java Sources.java <src/main/java> <list file> <out> [ALL]
// List syntax: one glob a line, relative to src/main/java (`**` crosses folders); a line that
// starts with `!` takes files out again; `#` starts a comment. ALL takes every file but those the
// list takes out (the full compile).

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class Sources {
  public static void main(String[] args) throws IOException {
    Path src = Paths.get(args[0]), out = Paths.get(args[2]);
    List<PathMatcher> in = new ArrayList<>(), not = new ArrayList<>();
    boolean all = args.length > 3 && args[3].equals("ALL");
    if (all) in.add(p -> true);
    for (String line : Files.readAllLines(Paths.get(args[1]))) {
      line = line.replaceAll("#.*", "").trim();
      if (line.isEmpty()) continue;
      boolean negate = line.startsWith("!");
      PathMatcher m = FileSystems.getDefault().getPathMatcher("glob:" + (negate ? line.substring(1).trim() : line));
      if (negate) not.add(m); else if (!all) in.add(m);
    }
    if (Files.exists(out)) {
      try (Stream<Path> s = Files.walk(out)) {
        for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
      }
    }
    int n = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path rel = src.relativize(p);
        if (in.stream().noneMatch(m -> m.matches(rel)) || not.stream().anyMatch(m -> m.matches(rel))) continue;
        Path target = out.resolve(rel.toString());
        Files.createDirectories(target.getParent());
        Files.copy(p, target, StandardCopyOption.COPY_ATTRIBUTES);
        n++;
      }
    }
    Files.createDirectories(out);
    System.out.println("Sources: " + n + " files of " + src + " in the build");
  }
}

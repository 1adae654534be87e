// Rewrites android.support.* / android.arch.* references to androidx.* in the class path jars of
// the named AARs (as Gradle's android.enableJetifier=true does), in place:
//   java -cp <jetifier jars> Jetify.java <unpacked-libs dir> <artifactId> [<artifactId> ...]
// Run after AndroidRes.java, which copies the AARs' classes.jar into <unpacked-libs>/<g>_<a>_<v>/.

import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.*;
import java.util.*;

public class Jetify {
  public static void main(String[] a) throws Exception {
    Set<String> names = new HashSet<>(Arrays.asList(a).subList(1, a.length));
    Set<FileMapping> jobs = new HashSet<>();
    List<Path[]> moves = new ArrayList<>();
    File[] dirs = new File(a[0]).listFiles();
    for (File dir : dirs == null ? new File[0] : dirs) {
      String[] parts = dir.getName().split("_");
      if (parts.length < 3 || !names.contains(parts[parts.length - 2])) continue;
      Path jar = dir.toPath().resolve("classes.jar");
      if (!Files.isRegularFile(jar) || Files.size(jar) == 0) continue;
      Path tmp = dir.toPath().resolve("classes.jetified.jar");
      Files.deleteIfExists(tmp);
      jobs.add(new FileMapping(jar.toFile(), tmp.toFile()));
      moves.add(new Path[] {tmp, jar});
    }
    Config c = ConfigParser.INSTANCE.loadDefaultConfig();
    Processor p = Processor.Companion.createProcessor3(c, false, false, true, false, false, null);
    p.transform2(jobs, true, false);
    for (Path[] m : moves) Files.move(m[0], m[1], StandardCopyOption.REPLACE_EXISTING);
    System.out.println("Jetify: " + moves.size() + " jars rewritten to androidx");
  }
}

// Rewrites, in place, the AARs named by the system property "aars" (path-separated) from the
// old support library to AndroidX, with the jetifier's default mapping.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

var processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
        false, false, true, false, true, null);
for (String aar : System.getProperty("aars").split(File.pathSeparator)) {
    File in = new File(aar), out = new File(aar + ".jetified");
    processor.transform(Set.of(new FileMapping(in, out)), true);
    out.renameTo(in);
}
/exit

/*
 * Tests IniFile loading: each test writes INI text to a temporary file or an in-memory stream,
 * loads it, and checks section order, key order and values through the sections() and keys()
 * iterators. A later load replaces earlier sections. Malformed input must throw IOException, leave
 * the process's open-descriptor count unchanged, and not block later loads.
 */
package inifile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IniFileTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  private final IniFile ini = new IniFile();

  private File file(String text) throws IOException {
    File f = folder.newFile();
    // getBytes uses the platform default charset, which is harmless here because every test text
    // is ASCII.
    Files.write(f.toPath(), text.getBytes());
    return f;
  }

  private static InputStream stream(String text) {
    return new ByteArrayInputStream(text.getBytes());
  }

  /**
   * Drains the iterator in order, so equality with Arrays.asList also checks ordering.
   */
  private static List list(Iterator it) {
    List l = new ArrayList();
    while (it.hasNext()) l.add(it.next());
    return l;
  }

  /**
   * Counts this process's open descriptors via procfs; File.list() returns null where /proc is
   * absent.
   */
  private static int openFiles() {
    return new File("/proc/self/fd").list().length;
  }

  @Test public void loadsByFileName() throws IOException {
    // Exercises CRLF endings, a leading comment and blank line, spaces around '=' that get
    // trimmed, and an empty value read back as "".
    ini.load(file("; comment\r\n\r\n[one]\r\nname = a value\r\nempty=\r\n[two]\r\nx_1=2").getPath());
    assertEquals(Arrays.asList("one", "two"), list(ini.sections()));
    IniFile.Section one = ini.getSection("one");
    assertEquals(Arrays.asList("name", "empty"), list(one.keys()));
    assertEquals("a value", one.get("name"));
    assertEquals("", one.get("empty"));
    assertEquals("2", ini.getSection("two").get("x_1"));
  }

  @Test public void loadsFileThenStreamReplacingSections() throws IOException {
    ini.load(file("[first]\nk=1\n"));
    assertEquals("1", ini.getSection("first").get("k"));
    // Uses bare CR endings; only "second" remaining proves the first load's sections were dropped.
    ini.load(stream("[second]\rk=2"));
    assertEquals(Arrays.asList("second"), list(ini.sections()));
    assertEquals("2", ini.getSection("second").get("k"));
  }

  @Test public void formatErrorsThrowIOExceptionAndLaterLoadsWork() throws IOException {
    // The first input has a line without '=', the second a key before any section header.
    for (String bad : new String[] {"[a]\nkey value\n", "k=v\n[a]\n"}) {
      try {
        ini.load(stream(bad));
        fail(bad);
      } catch (IOException expected) {
      }
    }
    File bad = file("k=v\n");
    // Counted after creating the file, so any difference comes from the two failing loads.
    int open = openFiles();
    try { ini.load(bad.getPath()); fail(); } catch (IOException expected) {}
    try { ini.load(bad); fail(); } catch (IOException expected) {}
    assertEquals(open, openFiles());
    ini.load(stream("[a]\nk=v"));
    assertEquals("v", ini.getSection("a").get("k"));
  }
}

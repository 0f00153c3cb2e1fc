package inifile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;

/** Parse .ini files. */
public class IniFile {
  /** This is where the parsed .ini file is stored. */
  private Map sections;
  
  /** This class acts as a facade for the section information. */
  public class Section 
  {
    private Map section;

    Section(String name)
    {
      // An unknown name leaves section null, so keys() and get() throw NullPointerException rather
      // than this constructor. The map is captured here, so a later load() does not change this
      // Section.
      section = (Map)sections.get(name);
    }

    public Iterator keys() { return section.keySet().iterator(); }
    
    public String get(String key) { return (String) section.get(key); }
  }

  /** Parses the given filename. 
   * @param fileName The filename to parse.
   * @throws IOException If there was a problem accessing the file or with the format of the .ini file.
   */
  public void load(String fileName) throws IOException
  {
    try (InputStream stream = new FileInputStream(fileName)) {
      load(stream);
    }
  }
  
  /** Parses the given file. 
   * @param file The file to parse.
   * @throws IOException If there was a problem accessing the file or with the format of the .ini file.
   */
  public void load(File file) throws IOException
  {    
    try (InputStream stream = new FileInputStream(file)) {
      load(stream);
    }
  }  
  
  /** Parses the given InputStream. 
   * @param stream The InputStream to parse.
   * @throws IOException If there was a problem accessing the stream or with the format of the .ini file.
   */
  public void load(InputStream stream) throws IOException
  {  
    // the parser is static: constructing it sets up the input for Input()
    new IniFileParser(stream);
    try {
      // Each load() replaces the whole map, so sections from an earlier file are dropped.
      sections = IniFileParser.Input();
    } catch (ParseException e) {
      // rethrow the ParseException as an IOException
      throw new IOException(e.toString());
    }
  }
  

  /** Get the names of all sections in this IniFile. */
  public Iterator sections()
  {
    // Before any successful load(), sections is null and this throws NullPointerException.
    return sections.keySet().iterator();
  }
  
  /** Get a section from this IniFile. */
  public Section getSection(String sectionName)
  {
    return new Section(sectionName);
  }
}

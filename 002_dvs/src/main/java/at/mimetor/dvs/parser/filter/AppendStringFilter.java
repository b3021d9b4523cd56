package at.mimetor.dvs.parser.filter;

/**
 * Append a string at the end of every line, mostly used for output.
 */
public class AppendStringFilter implements LineFilter {
  /**
   * String to append at end of each line.
   */
  private String append;

  /**
   * Ctor
   * @param append String to append at end of each line.
   */
  public AppendStringFilter(String append) {
    if(append == null) append = "";
    this.append = append;
  }

  @Override
  public String applyLineFilter(String line, long lineNumber, long byteOffset) {
    return line + append;
  }
}

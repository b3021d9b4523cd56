package at.mimetor.dvs.parser.filter;

/**
 * Prepend a string at start of each line.
 */
public class PrependStringFilter implements LineFilter {
  /**
   * String to prepend at start of each line.
   */
  private String prepend;

  /**
   * Ctor
   * @param prepend String to prepend at start of each line.
   */
  public PrependStringFilter(String prepend) {
    if(prepend == null) prepend = "";
    this.prepend = prepend;
  }

  @Override
  public String applyLineFilter(String line, long lineNumber, long offset) {
    return prepend + line;
  }
}

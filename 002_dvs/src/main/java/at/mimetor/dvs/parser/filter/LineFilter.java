package at.mimetor.dvs.parser.filter;

/**
 * Interface for Parser filters. Filters can modify the data.
 */
public interface LineFilter {
  /**
   * Modification of data goes here.
   * @param line line to modify
   * @param lineNumber line number of the line to modify
   * @param offset offset of the start of the line
   * @return the modified line
   */
  public String applyLineFilter(String line, long lineNumber, long offset);
}

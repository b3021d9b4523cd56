package at.mimetor.dvs.parser.filter;

import at.mimetor.dvs.util.DVSUtils;

/**
 * Assure minimum length of data line.
 */
public class LineInflater implements LineFilter {
  private int minLineLength = 0;
  private char fillChar = ' ';

  /**
   * Ctor
   * @param minLineLength minimum line length
   */
  public LineInflater(int minLineLength) {
    this.minLineLength = minLineLength;
  }

  /**
   * Ctor
   * @param minLineLength minimum line length
   * @param fillChar use this char for filling
   */
  public LineInflater(int minLineLength, char fillChar) {
    this.minLineLength = minLineLength;
    this.fillChar = fillChar;
  }

  @Override
  public String applyLineFilter(String line, long lineNumber, long offset) {
    // fill lines with the fill character up to the min length of data
    if(line.length() < minLineLength) {
      line += DVSUtils.padRight("", minLineLength - line.length(), fillChar);
    }

    return line;
  }
}

package at.mimetor.dvs.parser.validator;

import at.mimetor.dvs.model.DVSError;
import at.mimetor.dvs.util.DVSConstants;

/**
 * Check if the line length is smaller or equal to the given maximum allowed length.
 */
public class MaxLengthValidator implements LineValidator {
  /**
   * Maximum allowed line length.
   */
  private long maxLength;

  /**
   * Ctor
   */
  public MaxLengthValidator() {
    this(DVSConstants.DVS_MAX_LINE_LENGTH);
  }

  /**
   * Ctor
   * @param maxLength maximum allowed line length
   */
  public MaxLengthValidator(long maxLength) {
    this.maxLength = maxLength;
  }

  /**
   * Check if a line is valid, check length against maximum allowed length.
   * @param line line to check
   * @param lineNumber line number of the line to check
   * @param byteOffset number of bytes read up to where the current line starts
   * @return DVSError if invalid, null otherwise.
   */
  @Override
  public DVSError isLineValid(String line, long lineNumber, long byteOffset) {
    if(line.length() <= maxLength) {
      return null;
    } else {
      return new DVSError(DVSConstants.DVS_ERROR.DATENSATZ_LENGTH_EXCEEDED,
          DVSConstants.DAORG_FECO.SART_DATENSATZ, lineNumber, line.length());
    }
  }
}

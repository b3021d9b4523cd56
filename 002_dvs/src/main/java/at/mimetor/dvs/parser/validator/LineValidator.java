package at.mimetor.dvs.parser.validator;

import at.mimetor.dvs.model.DVSError;

/**
 * Interface for Parser validator. Validators check data and create {@link at.mimetor.dvs.model.DVSError}-objects
 * when detecting invalid data.
 */
public interface LineValidator {
  /**
   * Validate a line of data.
   * @param line line to check.
   * @param lineNumber line number of the line to check.
   * @param byteOffset number of bytes read up to where the current line starts.
   * @return DVSError if invalid, null if ok.
   */
  public DVSError isLineValid(String line, long lineNumber, long byteOffset);
}

package at.mimetor.dvs.parser.validator;

import at.mimetor.dvs.model.DVSError;
import at.mimetor.dvs.util.DVSConstants;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Check if a character in a data line is valid.
 */
public class CharacterValidator implements LineValidator {
  /**
   * Character set e.g. "IBM850", "ISO-8859-1", "UTF-8" (default = UTF-8).
   */
  private String charset = DVSConstants.DVS_CHARSET_DEFAULT;

  /**
   * Ctor.
   */
  public CharacterValidator() {
  }

  /**
   * Ctor.
   * @param charset Character set e.g. "IBM850", "ISO-8859-1", "UTF-8".
   * @throws java.io.UnsupportedEncodingException in case of unknown/unsupported character set
   */
  public CharacterValidator(String charset) throws UnsupportedEncodingException {
    // this check needs to be up front, so invalid charsets will not be considered
    "".getBytes(charset);

    // canonical name, so that aliases and other spellings (utf-8, Cp850) match the switch below
    this.charset = Charset.forName(charset).name();
  }

  /**
   * Check if a line is valid, check each character.
   * @param line line to check.
   * @param lineNumber line number of the line to check.
   * @param byteOffset number of bytes read up to where the current line starts.
   * @return DVSError if invalid, null otherwise.
   */
  @Override
  public DVSError isLineValid(String line, long lineNumber, long byteOffset) {
    // Works on UTF-16 chars, so a character outside the BMP arrives as two surrogates and both are
    // rejected. An empty line has no chars and is valid.
    char[] chars = line.toCharArray();

    // validate each character
    for(int i = 0; i < chars.length; i++) {
      // The reported position is the zero-based char index i, not a byte position. Only the first
      // bad character is reported.
      if(!isValidCharacter(chars[i])) {
        // character at position i is not allowed
        return new DVSError(DVSConstants.DVS_ERROR.DATENSATZ_INVALID_CHARACTER,
            DVSConstants.DAORG_FECO.SART_DATENSATZ, lineNumber, i);
      }
    }

    return null;
  }

  /**
   * Validate a character against the character set.
   * @param b character to validate
   * @return true if the given character is valid
   */
  private boolean isValidCharacter(int b) {
    // Tab, CR and LF fall below 32 and reach the charset tests, which reject them.
    if(b >= 32 && b <= 126) {
      // every ASCII from 20(hex) to 7E(hex) can be handled
      return true;
    }

    // check allowed characters for possible charsets
    switch (charset) {
      case DVSConstants.DVS_CHARSET_850:
        return test850(b);
      case DVSConstants.DVS_CHARSET_819:
        return test819(b);
      case DVSConstants.DVS_CHARSET_DEFAULT:
        return testUTF8(b);
    }

    // Reached only for a charset that passes the constructor but matches no case, e.g. "US-ASCII",
    // and only on the first char outside 32..126.
    throw new AssertionError();
  }

  /**
   * Helper.
   * @param b character to validate in charset DVS_CHARSET_819
   * @return true if the given character is valid
   */
  private boolean test819(int b) {
    // Compares decoded Unicode values, so it accepts the same seven characters as test850.
    switch (b) {
      case 0x00C4:
      case 0x00D6:
      case 0x00DC:
      case 0x00DF:
      case 0x00E4:
      case 0x00F6:
      case 0x00FC:
        return true;
      default:
        return false;
    }
  }

  /**
   * Helper
   * @param b character to validate in charset DVS_CHARSET_850, already decoded to Unicode
   * @return true if the given character is valid
   */
  private boolean test850(int b) {
    switch (b) {
      case 0x00FC: // ue, 0x81 in code page 850
      case 0x00E4: // ae, 0x84
      case 0x00C4: // Ae, 0x8E
      case 0x00F6: // oe, 0x94
      case 0x00D6: // Oe, 0x99
      case 0x00DC: // Ue, 0x9A
      case 0x00DF: // sz, 0xE1
        return true;
    }

    return false;
  }

  /**
   * Helper
   * @param b character to validate in charset DVS_CHARSET_DEFAULT
   * @return true if the given character is valid
   */
  private boolean testUTF8(int b) {
    // Whole ranges are accepted, e.g. U+00E9 and also U+00D7 and U+00F7, while U+00A9 is rejected.
    if(
         (b >= 0x00C0 && b <= 0x00FF) // Latin-1 Supplement (U+00C0..U+00FF)
      || (b >= 0x0100 && b <= 0x017F) // Latin Extended-A (U+0100..U+017F)
      || (b >= 0x0180 && b <= 0x024F) // Latin Extended-B (U+0180..U+024F)
      || (b >= 0x1E00 && b <= 0x1EFF) // Latin Extended Additional (U+1E00..U+1EFF)
    ) {
      // b is in a valid UTF8 range
      return true;
    }

    // all others are invalid
    return false;
  }
}

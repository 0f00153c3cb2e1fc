package inifile;

/**
 * Token literal values and constants.
 */
public interface IniFileParserConstants {

  /** End of File. */
  int EOF = 0;
  /** Comment */
  int COMMENT = 1;
  /** End of line */
  int EOL = 2;
  /** Left brace */
  int LBRACE = 3;
  /** Key */
  int KEY = 4;
  /** Section. */
  int SECTION = 5;
  /** Right brace */
  int RBRACE = 6;
  /** Identifiers */
  int IDENTIFIER = 7;
  /** Letters */
  int LETTER = 8;
  /** Digits */
  int DIGIT = 9;
  /** = sign */
  int ASSIGN = 10;
  /** The value. */
  int VALUE = 11;

  /** Lexical state. */
  int DEFAULT = 0;
  /** Lexical state. */
  int SECTION_STATE = 1;
  /** Lexical state. */
  int SECTION_END_STATE = 2;
  /** Lexical state. */
  int PAIR_STATE = 3;
  /** Lexical state. */
  int VALUE_STATE = 4;

  /** Literal token values. */
  String[] tokenImage = {
    "<EOF>",
    "<COMMENT>",
    "<EOL>",
    "\"[\"",
    "<KEY>",
    "<SECTION>",
    "\"]\"",
    "<IDENTIFIER>",
    "<LETTER>",
    "<DIGIT>",
    "<ASSIGN>",
    "<VALUE>",
  };

}

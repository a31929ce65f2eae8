/*
 * Writes ANSI escape sequences and plain text to standard output, so a terminal that interprets
 * them can move the cursor, clear the screen, set colours and change screen modes. Each control
 * method builds its sequence from the escape character, a bracket and its numeric arguments. Only
 * LocateCursor and EraseDisplay flush, so the other sequences take effect whenever later output is
 * flushed. ShowAnsiFile copies a prepared text file line by line to the terminal, and main prints
 * a banner that shows whether the terminal honours the codes.
 */
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * AnsiShow - This class provides ANSI, VT100, and DOS ANSI utility
 *            methods for NetRexx.
 */
public class AnsiShow
{
  /**
   * Locates the cursor to the given row and column.
   */
  public static void LocateCursor(int x, int y)
  {
    // The first argument goes in the row field and the second in the column field, so
    // LocateCursor(1, 1) emits ESC[1;1f, the top-left corner. Flushing makes the move happen
    // before any later buffered text.
    System.out.print("\033[" + x + ";" + y + "f");
    System.out.flush();
  }

  /**
   * Moves the cursor up x rows.
   */
  public static void MoveCursorUp(int x)
  {
    System.out.print("\033[" + x + "A");
  }

  /**
   * Moves the cursor down x rows.
   */
  public static void MoveCursorDown(int x)
  {
    System.out.print("\033[" + x + "B");
  }

  /**
   * Moves the cursor forward y columns.
   */
  public static void MoveCursorForward(int y)
  {
    System.out.print("\033[" + y + "C");
  }

  /**
   * Moves the cursor back y columns.
   */
  public static void MoveCursorBackward(int y)
  {
    System.out.print("\033[" + y + "D");
  }

  /**
   * Saves the current cursor position to be restored later.
   */
  public static void SaveCursorPosition()
  {
    System.out.print("\033[s");
  }

  /**
   * Restores to the previously saved cursor position.
   */
  public static void RestoreCursorPosition()
  {
    System.out.print("\033[u");
  }

  /**
   * Clears the monitor screen.
   */
  public static void EraseDisplay()
  {
    System.out.print("\033[2J");
    System.out.flush();
  }

  /**
   * Erases from the current curser position to the end of the line.
   */
  public static void EraseLine()
  {
    System.out.print("\033[K");
  }

  /**
   * Specifies the given graphic attributes until overridden.
   */
  public static void SetGraphicsMode(int x, int y, int z)
  {
    // The three values are joined with semicolons into one select-graphic-rendition sequence, so
    // SetGraphicsMode(1, 33, 40) emits ESC[1;33;40m, which stays in force until another call
    // changes it.
    System.out.print("\033[" + x + ";" + y + ";" + z + "m");
  }

 /**
  * Specifies the given ANSI screen mode:
  *    40 x 25 BW
  *    40 x 25 Color
  *    80 x 25 BW
  *    80 x 25 Color
  *   320 x 200 4 Color
  *   320 x 200 BW
  *   640 x 200 BW
  *   Variable Line Wrapping
  */
  public static void SetScreenMode(int x)
  {
    // Mode 7 is always sent along with the chosen mode, so SetScreenMode(3) emits ESC[=3;7h.
    System.out.print("\033[=" + x + ";7h");
  }

  /**
   * Resets to the previously set screen mode.
   */
  public static void ResetScreenMode()
  {
    System.out.print("\033[=l");
  }

  /**
   * Prints text without trailing CR-LF pair.
   */
  public static void PrintTextNOCRLF(String text)
  {
    System.out.print(text);
  }

  /**
   * Prints a line of text with a trailing CR-LF pair.
   */
  public static void PrintText(String text)
  {
    System.out.println(text);
  }

  /**
    * Shows a ANSI text screen.
    */
  public static int ShowAnsiFile(String fileName)
  throws IOException
  {
    BufferedReader reader = null;
    String data = null;

    // A null name throws NullPointerException here instead of returning 1.
    if (fileName.equals(""))
    {
      System.out.print("You must specify a file to show!");
      return 1;
    }

    /*
     * Open the file. If unable to do so then make a generic
     * complaint to the user.
     */
    try
    {
      // A missing file raises FileNotFoundException, a subclass of IOException, so it is reported
      // below and the method returns 1.
      reader = new BufferedReader(new InputStreamReader(new FileInputStream(fileName)));
    }
    catch(IOException e1)
    {
      System.out.println("Error opening file named :" + fileName);
      System.out.println("Message is :" + e1.toString());
      return 1;
      }

      /*
       * Read lines of text from the specified file and display
       * the results on stdout.
       */
      try
      {
        // readLine strips each line terminator and println adds the platform separator back, so
        // escape codes inside the file pass through unchanged while line endings follow the host.
        while((data = reader.readLine()) != null)
        {
          System.out.println(data);
        }
      }
      catch(IOException e2)
      {
        System.out.print("Error reading file named :" + fileName);
        System.out.print("Message is :" + e2.toString());
        return 1;
      }

      // A return of 0 means the whole file was copied, and every failure path above returns 1.
      reader.close();
      return 0;
  }

  /**
   * Demonstrates the ANSI display control method.
   */
  public static void AnsiShowVersion()
  {
    PrintText("");
    // Leading zeros make these int literals octal, which equals decimal only for single digits 0
    // to 7. An argument written as 08 would not compile.
    SetScreenMode(03);
    SetGraphicsMode(01,33,40);
    // The parts are printed without line breaks, so the banner stays on one line while the colour
    // changes between them.
    PrintTextNOCRLF("AnsiShow");
    SetGraphicsMode(01,37,40);
    PrintTextNOCRLF(" - 1.50");
    PrintTextNOCRLF(" - copyright");
    PrintTextNOCRLF(" (c)");
    PrintTextNOCRLF(" 1998,");
    PrintTextNOCRLF(" 1999");
    PrintText(" Alex Sample");
    // Setting the first attribute back to 0 turns bold off before the closing line break.
    SetGraphicsMode(00,37,40);
    PrintText("");
  }

/**
 * Shows off the features of the 'AnsiShow' class definition.
  */
  public static void main(String[] args)
  {
    // EraseDisplay flushes, so the clear reaches the terminal before any banner text.
    EraseDisplay();
    AnsiShow.AnsiShowVersion();
    AnsiShow.PrintText(" ");
    AnsiShow.PrintText("If your JVM supports ANSI screen control codes, then the copyright");
    AnsiShow.PrintText("notice should have been printed on one line with \"AnsiShow\" in bright yellow.");
    AnsiShow.PrintText(" ");
    System.exit(0);
  }

 private AnsiShow()
 {
 }
}

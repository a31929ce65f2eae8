/*
 * Tests AnsiShow by capturing what its static methods write to System.out, and by starting its
 * main class in a separate JVM and checking the printed text. capture swaps System.out for a
 * buffered stream over a byte array, so each test also checks which methods flush their own
 * output; runProgram fails the test unless the child process exits with code 0. BANNER is the
 * expected banner shared by the main and version tests.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

public class AnsiShowTest
{
  /**
   * Expected text uses the platform separator because the printed lines end with it, not with a
   * bare newline.
   */
  private static final String NL = System.lineSeparator();
  private static final String BANNER = NL + "\033[=3;7h\033[1;33;40mAnsiShow\033[1;37;40m - 1.50 - copyright"
      + " (c) 1998, 1999 Alex Sample" + NL + "\033[0;37;40m" + NL;

  interface Calls
  {
    void run() throws Exception;
  }

  /** Runs the calls with System.out buffered; only what they flush themselves is returned. */
  private static String capture(Calls calls) throws Exception
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    PrintStream saved = System.out;
    // With autoflush off and a 4096-byte buffer, short output stays in the buffer unless the calls
    // flush it.
    System.setOut(new PrintStream(new BufferedOutputStream(bytes, 4096), false));
    try
    {
      calls.run();
    }
    finally
    {
      // Restoring in finally keeps later tests writing to the real console even when the calls
      // throw.
      System.setOut(saved);
    }
    return bytes.toString();
  }

  /** Starts a program as the README does, in the given folder, and returns what it printed. */
  static String runProgram(File folder, String classPath, String mainClass) throws Exception
  {
    // Runs the same java binary as the test JVM, so the child uses the same Java version.
    Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classPath, mainClass)
        .directory(folder).redirectErrorStream(true).start();
    // Reading all output before waitFor keeps the child from blocking on a full pipe.
    String output = new String(process.getInputStream().readAllBytes());
    // Passing the output as the message shows what the program printed when the exit code is not
    // 0.
    assertEquals(output, 0, process.waitFor());
    return output;
  }

  @Test
  public void mainClearsTheScreenThenPrintsTheBannerAndExplanation() throws Exception
  {
    String output = runProgram(new File("."), "target/classes", "AnsiShow");
    assertTrue(output, output.startsWith("\033[2J" + BANNER + " " + NL + "If your JVM supports ANSI"));
    assertTrue(output, output.endsWith("in bright yellow." + NL + " " + NL));
  }

  @Test
  public void versionPrintsTheBannerWithoutClearing() throws Exception
  {
    assertEquals(BANNER, capture(() -> { AnsiShow.AnsiShowVersion(); System.out.flush(); }));
  }

  @Test
  public void controlSequencesAndTextComeOutByteForByte() throws Exception
  {
    // LocateCursor comes last, so its flush is what brings all of this out.
    assertEquals("\033[3A\033[4B\033[5C\033[6D\033[s\033[u\033[K\033[1;33;40m\033[=3;7h\033[=l" + "line" + NL
        + "same line" + "\033[2;5f", capture(() -> {
      AnsiShow.MoveCursorUp(3);
      AnsiShow.MoveCursorDown(4);
      AnsiShow.MoveCursorForward(5);
      AnsiShow.MoveCursorBackward(6);
      AnsiShow.SaveCursorPosition();
      AnsiShow.RestoreCursorPosition();
      AnsiShow.EraseLine();
      AnsiShow.SetGraphicsMode(1, 33, 40);
      AnsiShow.SetScreenMode(3);
      AnsiShow.ResetScreenMode();
      AnsiShow.PrintText("line");
      AnsiShow.PrintTextNOCRLF("same line");
      AnsiShow.LocateCursor(2, 5);
    }));
    // No explicit flush here, so this passes only if EraseDisplay flushes by itself.
    assertEquals("\033[2J", capture(AnsiShow::EraseDisplay));
  }

  @Test
  public void showAnsiFileCopiesTheFileOrReportsWhyNot() throws Exception
  {
    File screen = File.createTempFile("screen", ".ans");
    screen.deleteOnExit();
    Files.writeString(screen.toPath(), "\033[2J\033[H\033[1;31mred\n\033[0mplain\n");
    // A one-element array lets the lambdas store the return value, since captured locals must be
    // effectively final.
    int[] result = new int[1];

    String copied = capture(() -> { result[0] = AnsiShow.ShowAnsiFile(screen.getPath()); System.out.flush(); });
    assertEquals(0, result[0]);
    // The file uses bare newlines but the copy ends each line with NL, so the file is re-emitted
    // line by line.
    assertEquals("\033[2J\033[H\033[1;31mred" + NL + "\033[0mplain" + NL, copied);

    String empty = capture(() -> { result[0] = AnsiShow.ShowAnsiFile(""); System.out.flush(); });
    assertEquals(1, result[0]);
    assertEquals("You must specify a file to show!", empty);

    String missing = capture(() -> { result[0] = AnsiShow.ShowAnsiFile("no-such.ans"); System.out.flush(); });
    assertEquals(1, result[0]);
    assertTrue(missing, missing.startsWith("Error opening file named :no-such.ans" + NL + "Message is :"));
  }
}

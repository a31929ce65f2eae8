/*
 * Plays two prepared ANSI screens through AnsiShow: a menu held for ten seconds, then a repeated
 * shuttle screen, with the loop counted in NetRexx Rexx values.
 */
import java.io.IOException;

import netrexx.lang.Rexx;

/**
 *This class demonstrates the 'AnsiShow' class methods.
 */

public class DemoProg
{
  private final static Rexx LIMIT=new Rexx(10);
  private final static Rexx STEP=new Rexx(1);
  private final static String SOURCE_FILE="DemoProg.nrx";

  /**
   * Shows off the features of the AnsiShow class definition.
   */
  public static void main(String[] args)
  throws IOException,InterruptedException
  {
    AnsiShow.ShowAnsiFile("menu.ans");
    Thread.sleep(10000);
    // Show the shuttle screen ten times, one second apart.
    for(Rexx count=new Rexx(1);count.OpLtEq(null,LIMIT);count=count.OpAdd(null,STEP)){
      AnsiShow.ShowAnsiFile("shuttle.ans");
      Thread.sleep(1000);
    }

    System.exit(0);
  }

 private DemoProg()
 {
 }
}

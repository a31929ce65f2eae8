import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class DemoProgTest
{
  private static int count(String text, String part)
  {
    return text.split(part, -1).length - 1;
  }

  @Test
  public void showsTheMenuOnceThenTheShuttleTenTimes() throws Exception
  {
    // Started as the README says, from the folder that holds the classes and the screens.
    String output = AnsiShowTest.runProgram(new File("target/classes"), ".", "DemoProg");
    assertEquals(1, count(output, "AnsiShow Demo Menu"));
    assertEquals(10, count(output, "Shuttle launch"));
  }
}

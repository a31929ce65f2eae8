/*
 * Stand-in for NetRexx's runtime class netrexx.lang.Rexx, which no package registry reachable here
 * serves. It holds only what DemoProg calls: a decimal value made from an int, which compares and
 * adds for real. The first argument of each operator (NetRexx's arithmetic settings) is not used.
 */
package netrexx.lang;

import java.math.BigDecimal;

public class Rexx
{
  private final BigDecimal value;

  public Rexx(int number)
  {
    this(new BigDecimal(number));
  }

  private Rexx(BigDecimal number)
  {
    value = number;
  }

  /**
   * Tells whether this value is less than or equal to the other.
   */
  public boolean OpLtEq(Object settings, Rexx other)
  {
    return value.compareTo(other.value) <= 0;
  }

  /**
   * Returns the sum of this value and the other.
   */
  public Rexx OpAdd(Object settings, Rexx other)
  {
    return new Rexx(value.add(other.value));
  }
}

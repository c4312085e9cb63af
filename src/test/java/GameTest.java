/*
 * Runs Game.play with stub oracles while capturing standard output, then checks the printed round
 * lines and the final score. It also tests argument checking in the command-line entry point, run
 * in a separate JVM, and how null answers or a failing oracle stop the game. Round lines are
 * picked out as the lines that start with a bracketed percentage.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class GameTest {

  /**
   * Swaps System.out for an in-memory stream and restores it in finally, so a failing game cannot
   * leave later tests printing into the buffer.
   */
  private static String play(Oracle oracle, int cardsPerSuit, boolean showResult) {
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer, true));
    try {
      Game.play(oracle, cardsPerSuit, showResult);
    } finally {
      System.setOut(out);
    }
    return buffer.toString();
  }

  private static List<String> rounds(String output) {
    List<String> rounds = new ArrayList<String>();
    for (String line : output.split("\n"))
      if (line.startsWith("["))
        rounds.add(line);
    return rounds;
  }

  @Test
  public void playShowsEachRoundAndTheScore() {
    String output = play(new StupidOracle(), 3, true);
    List<String> rounds = rounds(output);
    // Three cards per suit give 24 rounds and two give 16; the first round is 1 of 24, shown as
    // 4%.
    assertEquals(24, rounds.size());
    assertTrue(rounds.get(0).startsWith("[  4%] Bob pr\u00e9dit : 1 de pique, Alice r\u00e9v\u00e8le:"));
    assertTrue(rounds.get(23).startsWith("[100%]"));
    assertTrue(output.contains("Bob a devin\u00e9 2 fois sur 24"));

    output = play(new StupidOracle(), 2, false);
    // With showResult false no round line is printed, but the score still is.
    assertTrue(rounds(output).isEmpty());
    assertTrue(output.contains("Bob a devin\u00e9 2 fois sur 16"));
  }

  @Test(expected = IllegalArgumentException.class)
  public void playRefusesLessThanOneCardPerSuit() {
    play(new StupidOracle(), 0, false);
  }

  private static void assertMain(int status, String message, String... args) throws Exception {
    List<String> command = new ArrayList<String>(Arrays.asList(
        System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
        "-cp", System.getProperty("java.class.path"), "Game"));
    command.addAll(Arrays.asList(args));
    // Merging stderr into stdout lets error and usage messages be matched, and reading all output
    // before waitFor keeps a full pipe from blocking the child.
    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
    String output = new String(process.getInputStream().readAllBytes());
    assertEquals(output, status, process.waitFor());
    assertTrue(output, output.contains(message));
  }

  @Test
  public void mainChecksItsArguments() throws Exception {
    assertMain(0, "fois sur 16", "StupidOracle", "2", "false");
    // Bad or missing arguments end with exit status 2.
    assertMain(2, "un nombre entier est attendu a la place de x", "StupidOracle", "x");
    assertMain(2, "true ou false est attendu", "StupidOracle", "2", "maybe");
    assertMain(2, "Usage: Game", new String[0]);
  }

  /** Checks what Game shows it, empties that deck, then names the card drawn just before. */
  static class CheckingOracle implements Oracle {
    String shown;
    int nextCalls;
    Card first = new Card(1, Suit.PIQUE);
    boolean nullNext;

    public void showDeck(Deck deck) {
      shown = deck.toString();
      while (deck.count() > 0)
        deck.takeOnTop();
    }

    public Card guessFirst() {
      return first;
    }

    public Card guessNext(Card tiredCard) {
      ++nextCalls;
      return nullNext ? null : tiredCard;
    }
  }

  @Test
  public void aPluggedOracleSeesTheUnshuffledDeck() {
    CheckingOracle oracle = new CheckingOracle();
    String output = play(oracle, 2, false);
    // The oracle sees the deck in build order, suit by suit, and emptying it still leaves a
    // 16-round game.
    assertEquals("[1 de pique, 2 de pique, 1 de coeur, 2 de coeur, "
        + "1 de trefle, 2 de trefle, 1 de carreau, 2 de carreau]", oracle.shown);
    // Sixteen rounds minus the first, which guessFirst answers, leave 15 guessNext calls.
    assertEquals(15, oracle.nextCalls);
    assertTrue(output.contains("fois sur 16"));
  }

  @Test
  public void aFaultyOracleStopsTheGame() {
    assertThrows(NullPointerException.class, () -> play(null, 2, false));
    CheckingOracle nullFirst = new CheckingOracle();
    nullFirst.first = null;
    assertThrows(NullPointerException.class, () -> play(nullFirst, 2, false));
    CheckingOracle nullNext = new CheckingOracle();
    nullNext.nullNext = true;
    assertThrows(NullPointerException.class, () -> play(nullNext, 2, false));
    IllegalStateException failure = new IllegalStateException();
    // An exception from showDeck reaches the caller wrapped, with the original exception kept as
    // its cause.
    RuntimeException e = assertThrows(RuntimeException.class, () -> play(new StupidOracle() {
      public void showDeck(Deck deck) {
        throw failure;
      }
    }, 2, false));
    assertEquals("The showDeck method failed", e.getMessage());
    assertSame(failure, e.getCause());
  }
}

/*
 * Exercises Deck through JUnit 4: building it from a per-suit count, a single suit or a card
 * array, drawing and returning cards at either end, shuffling, cloning and iterator removal. Its
 * toString lists cards from top to bottom.
 */
import static org.junit.Assert.*;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import org.junit.Test;

public class DeckTest {

  @Test
  public void buildsDecksInOrder() {
    Deck deck = new Deck(3);
    // Four suits of 3 ranks give 12 cards, and the set size shows that none repeat.
    assertEquals(12, deck.count());
    assertEquals(12, new HashSet<Card>(deck.elements()).size());
    assertTrue(deck.toString().startsWith("[1 de pique, 2 de pique, 3 de pique, 1 de coeur,"));
    assertEquals("[1 de pique, 2 de pique]", new Deck(Suit.PIQUE, 2).toString());
    assertEquals("[2 de coeur, 1 de trefle]",
        new Deck(new Card[] {new Card(2, Suit.COEUR), new Card(1, Suit.TREFLE)}).toString());
    // A card array that holds the same card twice is refused.
    assertThrows(IllegalArgumentException.class,
        () -> new Deck(new Card[] {new Card(2, Suit.COEUR), new Card(2, Suit.COEUR)}));
  }

  @Test
  public void takesAndPutsBackCards() {
    Deck deck = new Deck(Suit.COEUR, 3);
    Card top = deck.takeOnTop();
    assertEquals(new Card(1, Suit.COEUR), top);
    deck.putBelow(top);
    assertEquals("[2 de coeur, 3 de coeur, 1 de coeur]", deck.toString());
    deck.putOnTop(new Card(5, Suit.PIQUE));
    assertEquals("[5 de pique, 2 de coeur, 3 de coeur, 1 de coeur]", deck.toString());
    // Drawing from an empty deck is expected to throw.
    assertThrows(IndexOutOfBoundsException.class, () -> new Deck().takeOnTop());
  }

  @Test
  public void shuffleKeepsTheSameCards() {
    Deck deck = new Deck(10);
    Collection<Card> before = deck.elements();
    deck.shuffle();
    assertEquals(40, deck.count());
    assertEquals(new HashSet<Card>(before), new HashSet<Card>(deck.elements()));
  }

  @Test
  public void copiesAndIteratorRemove() throws Exception {
    Deck deck = new Deck(Suit.TREFLE, 3);
    // Clearing the collection returned by elements() must leave the deck's 3 cards in place, and
    // the clone must draw cards without changing the original.
    deck.elements().clear();
    Deck copy = (Deck) deck.clone();
    copy.takeOnTop();
    assertEquals(3, deck.count());
    assertEquals(2, copy.count());
    Iterator<Card> it = deck.iterator();
    it.next();
    it.remove();
    assertEquals("[2 de trefle, 3 de trefle]", deck.toString());
  }
}

/**
 * Une carte : un rang (1 et plus) dans une couleur.
 */
public class Card {
  private int rank;
  private Suit suit;

  public Card(int rank, Suit suit) {
    this.rank = rank;
    this.suit = suit;
  }

  /**
   * Two cards are equal when they have the same rank and the same suit.
   */
  public boolean equals(Object o) {
    if (!(o instanceof Card))
      return false;
    Card c = (Card) o;
    return rank == c.rank && suit == c.suit;
  }

  public int hashCode() {
    return 31*rank + suit.hashCode();
  }

  /**
   * Gives the rank and the suit's French name, for example "3 de coeur".
   */
  public String toString() {
    return rank+" de "+suit;
  }
}

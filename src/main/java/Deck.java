import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

/**
 * Index 0 of content is the top of the pile and the tail is the bottom. Each card sits in a
 * NumTagged box so that shuffle can sort on random tags.
 */
public class Deck implements Iterable<Card>, Cloneable {
  private LinkedList<NumTagged<Card>> content = new LinkedList<NumTagged<Card>>();
  private Set<Card> present = new HashSet<Card>();

  /**
   * Construit un deck vide.
   */
  public Deck() {
  }
  
  /**
   * Construit un deck content au moins une carte par couleur (en commen√ßant par 1),
   * avec @cardsPerSuit cartes de chaque couleur.
   */
  public Deck(int cardsPerSuit) {
    // Cards are added suit by suit, ranks 1 to cardsPerSuit. With the four suits, 10 per suit
    // gives 40 cards; zero or less gives an empty deck.
    content = new LinkedList<NumTagged<Card>>();
    for (Suit s : Suit.values())
      for (int i=1; i<=cardsPerSuit; i++)
	content.add(new NumTagged<Card>(new Card(i,s)));
  }
  
  /** 
   * Construit un deck content des cartes d'une couleur donn√©e (en commen√ßant par 1),
   * avec @cards cartes de cette couleur.
   */
  public Deck(Suit s, int cards) {
    for (int i=1; i<=cards; i++)
      content.add(new NumTagged<Card>(new Card(i,s)));
  }

  /** 
   * Construit un tas content une liste donn√©e de cartes distinctes
   */
  public Deck(Card[] cards) {
    // An empty array gives an empty deck.
    Set<Card> set = new HashSet<Card>(cards.length);
    for (Card c : cards) {
      // A card equal to one earlier in the array is rejected before any later card is added.
      if (set.contains(c))
	throw new IllegalArgumentException("Duplicated cards");
      set.add(c);
      putBelow(c);
    }
  }

  public String toString() {
    String ret = "[";
    for (Iterator<NumTagged<Card>> it=content.iterator(); it.hasNext();) {
      Card c = it.next().getValue();
      ret += c;
      if (it.hasNext())
	ret += ", ";
    }
    return ret+"]";
  }
  
  /**
   * M√©lange le tas de cartes
   */
  public void shuffle() {
    for (NumTagged<Card> ncard : content)
      ncard.randTag();
    // Sorting on the new random tags gives a random order. Collections.sort is stable, so equal
    // tags keep their previous relative order.
    Collections.sort(content);
  }

  // Redirecteur d'iterator, pour filtrer et extraire les valeurs des NumTagged
  private class DeckIterator implements Iterator<Card> {
    Iterator<NumTagged<Card>> iterator;
    
    protected DeckIterator(Iterator<NumTagged<Card>> iterator) {
      this.iterator = iterator;
    }
    
    // Impl√©mentations de Iterator<Card>
    public boolean hasNext() {
      return iterator.hasNext();
    }    
    public Card next() {
      return iterator.next().getValue(); // Juste filtrer et extraire
    }
    public void remove() {
      // Removing through the iterator takes the card out of the deck itself.
      iterator.remove();
    }
  }
  
  // Impl√©mentation de Iterable<Card>
  
  public Iterator<Card> iterator() {
    return new DeckIterator(content.iterator());
  }
  
  /**
   * Retourne le nombre de cartes du deck
   */
  public int count() {
    return content.size();
  }

  /**
   * Prend la carte du dessus de la pile.
   */
  public Card takeOnTop() {
    // Throws IndexOutOfBoundsException on an empty deck.
    return content.remove(0).getValue();
  }

  /**
   * Remet une carte sous la pile.
   */
  public void putBelow(Card card) {
    // A new box gets tag 0 until the next shuffle.
    NumTagged<Card> ncard = new NumTagged<Card>(card);
    content.add(ncard);    
  }

  /**
   * Remet une carte en haut de la pile.
   */
  public void putOnTop(Card card) {
    NumTagged<Card> ncard = new NumTagged<Card>(card);
    content.addFirst(ncard);    
  }

  /**
   * Duplication du deck (nouvelle liste, mais les NumTagged sont r√©utilis√©s).
   */
  public Object clone() throws CloneNotSupportedException {
    Deck deck = new Deck();
    // Both decks share the boxes, so shuffling one rewrites the tags of the other but reorders
    // only its own list.
    for (NumTagged<Card> ncard : content)
      deck.content.add(ncard);
    return deck;
  }

  /**
   * Retourne les Èlements du paquet
   */
  public Collection<Card> elements() {
    // A fresh list; changing it leaves the deck untouched.
    Collection<Card> coll = new LinkedList<Card>();
    for (NumTagged<Card> ncard : content)
      coll.add(ncard.getValue());
    return coll;
  }
}

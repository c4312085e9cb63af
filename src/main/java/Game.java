public class Game {
  
  private Game() { } // Our classes are not instanciable
  
  /**
   * Defaults to 10 cards per suit with display on.
   */
  private static void play(Oracle oracle) {
    play(oracle, 10);
  }

  /**
   * Simulation d'un jeu o√π Bob a le droit de consulter un or√®cle √† chaque pioche
   * d'Alice.
   */
  public static void play(Oracle oracle, int cardsPerSuit) {
    play(oracle, cardsPerSuit, true);
  }
  
  /**
   * Simulation d'un jeu o√π Bob a le droit de consulter un or√®cle √† chaque pioche 
   * d'Alice. showResult indique si on veut que l'ex√©cution montre l'√©tat du jeu au 
   * fur et √† mesure.
   */
  public static void play(Oracle oracle, int cardsPerSuit, boolean showResult) {
    if (oracle == null)
      throw new NullPointerException("The oracle should not be null");
    if (cardsPerSuit < 1)
      throw new IllegalArgumentException(
	"The number of cards by suit should be greater or equal to 1 ("+cardsPerSuit+" found)");
    System.out.println("Le jeu d\u00e9marre");
    Deck sourceDeck = new Deck(cardsPerSuit), deck;
    try {
      // Cloned before the shuffle, so the oracle gets the unshuffled order, and taking cards from
      // the copy leaves Alice's pile intact.
      deck = (Deck) sourceDeck.clone();
    }
    catch (CloneNotSupportedException e) {
      throw new RuntimeException(e);      
    }
    System.out.println("Alice a un paquet de cartes");
    try {
      oracle.showDeck(deck);
    }
    catch (Throwable e) {
      throw new RuntimeException("The showDeck method failed", e);
    }
    System.out.println("Alice a pr\u00e9sent\u00e9 le paquet de cartes \u00e0 Bob");
    sourceDeck.shuffle();
    System.out.println("Alice a m\u00e9lang\u00e9 le paquet de cartes");
    // Two full passes: with 10 per suit, 40 cards give 80 guesses.
    int found = 0, max = sourceDeck.count()*2;          // Stats
    long time = System.nanoTime();                      // Top chrono
    Card card;                                          // Carte ‡ deviner
    try {
      card = oracle.guessFirst();
    }
    catch (Throwable e) {
      throw new RuntimeException("The guessFirst method failed", e);
    }
    if (card == null)
      throw new NullPointerException("The guessFirst method returned null");
    int count = 1;              // Pour stats
    while (true) {
      // The drawn card goes back underneath, so the pile size never changes and the order repeats
      // after count() draws.
      Card tiredCard = sourceDeck.takeOnTop();
      if (showResult) {
	// Integer percent of the rounds done, starting at count 1. For example, round 3 of 80 gives
	// 300/80 = 3.
	long pct = (count*100)/max;
	// Pads the percent to three characters.
	String spct = pct == 100 ? "100" : pct < 10 ? "  "+pct : " "+pct;
	System.out.println("["+spct+"%] Bob pr\u00e9dit : "+card+", Alice r\u00e9v\u00e8le:"+tiredCard);
      }
      sourceDeck.putBelow(tiredCard);  // Remet la carte sous le tas
      if (card.equals(tiredCard))      // On compte les bonnes rÈponses de Bob
	++found;
      // Checked before asking again, so guessNext runs max-1 times and the last drawn card is
      // never passed to it.
      if (count >= max)                // Bob a devinÈ les max cartes
	break;
      try {
	card = oracle.guessNext(tiredCard);
      }
      catch (Throwable e) {
	throw new RuntimeException("Call "+count+" of the guess method failed", e);
      }
      if (card == null)
	throw new NullPointerException("Call "+count+" if the guess method returned null");      
      ++count;
    }
    // Includes the printing and all the time spent in oracle calls.
    double elapsed = (System.nanoTime()-time)/1e9; // Bottom chrono
    System.out.println("Bob a devin\u00e9 "+found+" fois sur "+max);
    System.out.println("Le temps de jeu a \u00e9t\u00e9 de "+elapsed+" secondes");    
  }

  /**
   * Le main prend en argument le nom fqn d'une classe qui implÈmente l'interface 
   * Oracle indiquÈe dans le projet (StupidOracle pour l'exemple...), ainsi que 
   * optionnellement le nombre de carte par couleur et un boolÈen indiquant si on 
   * veut l'affichage progressif (par dÈfaut, c'est "10" et "true").
   */
  public static void main(String args[]) 
    throws ClassNotFoundException, InstantiationException, IllegalAccessException, 
           CloneNotSupportedException {
    if (args.length < 1 || args.length > 3) {
      System.err.println("Usage: Game OracleImplementation [cardsPerSuit [showRounds]]");
      System.exit(2);      
    }
    // The class needs a public no-argument constructor.
    Oracle oracle = (Oracle) Class.forName(args[0]).newInstance();
    if (args.length == 1) {
      play(oracle);
      System.exit(0);
    }
    String nStr = args[1];
    int cardsPerSuit;
    try {
      // Values below 1 are accepted here; play rejects them.
      cardsPerSuit = new Integer(nStr);
    }
    catch (NumberFormatException e) {
      System.err.println("Game: un nombre entier est attendu a la place de "+nStr);      
      System.exit(2);
      // The compiler does not know that System.exit never returns; without this, cardsPerSuit
      // would count as unassigned.
      return; // Pour tromper le compilateur...
    }
    if (args.length == 2) {
      play(oracle, cardsPerSuit);
      System.exit(0);
    }
    String tokenStr = args[2];
    boolean showResult;
    if (tokenStr.equalsIgnoreCase("true"))
      showResult = true;
    else if (tokenStr.equalsIgnoreCase("false"))
      showResult = false;
    else {
      System.err.println("Game: true ou false est attendu \u00e0 la place de "+tokenStr);
      System.exit(2);
      return; // Pour tromper le compilateur...
    }
    play(oracle, cardsPerSuit, showResult);
    System.exit(0);
  }
  
}

/**
 * C'est un oracle tout bÍte dont la seule capacitÈ est de mÈmoriser la premiËre 
 * carte du paquet d'Alice. Cet or√®cle sert d'exemple sur la faÁon d'implÈmenter 
 * l'interface Oracle.
 * 
 * On pourra le tester en lanÁant : "java Game StupidOracle 10 true". Le premier
 * argument est le nom fqn de la classe ‡ instancier, implÈmentant l'interface 
 * Oracle. Le second argument est le nombre de cartes par couleur, et le troisiËme
 * argument indique l'affichage "gÈnant" du rÈsultat de la discussion.
 */
public class StupidOracle implements Oracle {
  /**
   * Stays null until showDeck runs, and Game rejects a null guess.
   */
  protected Card myCard;

  /**
   * Cette mÈthode est appelÈe pour indiquer ‡ une implÈmentation d'Oracle le paquet 
   * de cartes initial.
   */
  public void showDeck(Deck deck) {
    // Carte ‡ mÈmoriser 
    myCard = deck.takeOnTop(); 
  }
  
  /**
   * Alice tire une carte, et Bob demande ce qu'il pense de la premiËre carte.<br>
   * StupidOracle ne fait que renvoyer la carte mÈmorisÈe.
   */
  public Card guessFirst() {
    return myCard; // Penser que l'on est le premier...
  }

  /**
   * Alice rÈpond en tirent une autre carte du jeu, et Bob demande ce qu'il pense de 
   * cette carte.<br>
   * StupidOracle renvoie toujours la carte mÈmorisÈe.
   */
  public Card guessNext(Card tiredCard) {
    // The drawn card is ignored, so a guess is right only when the drawn card equals the
    // remembered one.
    return myCard; // L'information n'est pas disponible, on rÈpond comme au hasard    
  }  
}

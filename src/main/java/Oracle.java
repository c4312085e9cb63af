/**
 * ImplÈmentez cette interface dans votre classe pour lui permettre de rÈpondre aux 
 * requetes de Bob.
 */
public interface Oracle {

  /**
   * Cette mÈthode est appelÈe pour indiquer ‡ une implÈmentation d'Oracle le paquet 
   * de cartes initial.
   */
  void showDeck(Deck deck);

  /**
   * Alice tire une carte, et Bob demande ce qu'il pense de la premiËre carte.
   */
  Card guessFirst();

  /**
   * Alice rÈpond en tirent une autre carte du jeu, et Bob demande ce qu'il pense de 
   * cette carte.
   */
  Card guessNext(Card tiredCard);  
}

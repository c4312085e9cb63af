/**
 * Lists the four card suits, each printed as its lowercase name rather than its constant.
 */
public enum Suit {
  PIQUE("pique", false),
  COEUR("coeur", true),
  TREFLE("trefle", false),
  CARREAU("carreau", true);
  
  private String name;
  
  Suit(String name, boolean isRed) {
    this.name = name;
  }
    
  public String toString() {
    return name;
  }
}

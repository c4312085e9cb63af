/** 
 * Une boÓte qui tague un objet avec un nombre!
 */
public class NumTagged<T> implements Comparable<NumTagged<T>> {
  protected Double tag;
  protected T value;
  
  public NumTagged(T value) {
    this.value = value;
    // Boxes that are never shuffled all compare equal.
    tag = 0d;
  }
  
  public Double getTag() {
    return tag;
  }
  
  public void setTag(Double newTag) {
    tag = newTag;
  }

  public void randTag() {
    tag = Math.random();
  }

  public T getValue() {
    return value;
  }

  public String toString() {
    return value+"("+tag+")";
  }
  
  // ImplÈmentation de Comparable<NumTagged><T>
  
  public int compareTo(NumTagged<T> nvalue) {
    // Ordering uses the tag only and ignores the value. A tag set to null makes this throw
    // NullPointerException.
    return tag.compareTo(nvalue.tag);
  }
}

package com.torsavex.galaxy.bra;

/**
 * Entity
 */
public class Entity<T> {

   /**
    * Stored value with a creation timestamp and an optional absolute expiry.
    */
   public long timestamp;
   public long expireTime = -1;
   public final T value;

   public Entity(T value) {
      this.value = value;
   }

   /**
    * Return whether the entity is expired.
    *
    * @return expired or not.
    */
   public boolean isExpired() {
      // -1 means the entity never expires; otherwise it expires once the wall clock passes
      // expireTime in milliseconds.
      return expireTime == -1 ? false : expireTime < System.currentTimeMillis();
   }
}

/*
 * Wraps a Festival so it can travel through an Android Parcel, writing and reading its fields in
 * one fixed order and handing the nested contact and social link to their own wrappers. One
 * IdentityCollection is shared across the nested write and read calls. An object already written
 * is then emitted only as its integer identity, and on reading that identity resolves back to the
 * same instance. writeToParcel and createFromParcel each start a fresh collection, so this sharing
 * holds only within one parcel operation.
 */
package com.codetroopers.festrooperAndroid.db.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import hirondelle.date4j.DateTime;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Festival$$Parcelable
  implements Parcelable, ParcelWrapper<Festival>
{
  /**
   * Android rebuilds the wrapper through CREATOR, which means read must consume values in exactly
   * the order write produced them.
   */
  public static final Parcelable.Creator<Festival$$Parcelable> CREATOR = new Parcelable.Creator<Festival$$Parcelable>()
  {
    @Override
    public Festival$$Parcelable createFromParcel(Parcel parcel)
    {
      return new Festival$$Parcelable(Festival$$Parcelable.read(parcel, new IdentityCollection()));
    }
    
    @Override
    public Festival$$Parcelable[] newArray(int size)
    {
      return new Festival$$Parcelable[size];
    }
  };
  private Festival festival$$0;
  
  public Festival$$Parcelable(Festival festival)
  {
    this.festival$$0 = festival;
  }
  
  /**
   * The integer identity always comes first. If it is already known, the cached Festival is
   * returned and nothing more is read, because write emitted only the identity for a repeat. An
   * identity that is reserved but not yet filled means that object is still being built, and this
   * is reported as a loop.
   */
  public static Festival read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity))
    {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Festival) identityMap.get(identity);
    }
    // The reservation registers the new festival before its fields are read, so nested reads that
    // refer back to it get this same object.
    int reservation = identityMap.reserve();
    Festival festival = new Festival();
    identityMap.put(reservation, festival);
    // This field order must match write exactly; changing it on one side only shifts every later
    // value onto the wrong field.
    festival.locationName = parcel.readString();
    // The class's own loader is used to resolve the LatLng Parcelable class.
    festival.southWestBound = (LatLng) parcel.readParcelable(Festival$$Parcelable.class.getClassLoader());
    festival.endDate = (DateTime) parcel.readSerializable();
    festival.description = parcel.readString();
    festival.showEventHourDelay = parcel.readInt();
    festival.northEastBound = (LatLng) parcel.readParcelable(Festival$$Parcelable.class.getClassLoader());
    festival.contact = FestivalContact$$Parcelable.read(parcel, identityMap);
    festival.name = parcel.readString();
    // Booleans travel as ints, so 1 reads as true and any other value reads as false.
    festival.alwaysShowEventHour = parcel.readInt() == 1;
    festival.locationCoords = (LatLng) parcel.readParcelable(Festival$$Parcelable.class.getClassLoader());
    festival.links = SocialLink$$Parcelable.read(parcel, identityMap);
    festival.id = parcel.readString();
    festival.startDate = (DateTime) parcel.readSerializable();
    festival.boutiqueURL = parcel.readString();
    // Storing the festival under its written identity lets later references in the same parcel
    // resolve to this instance.
    identityMap.put(identity, festival);
    return festival;
  }
  
  public static void write(Festival festival, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // getKey returns -1 for an object not yet in the map; for a known object, only its identity is
    // written and the fields are skipped.
    int identity = identityMap.getKey(festival);
    if (identity != -1)
    {
      parcel.writeInt(identity);
      return;
    }
    // put assigns a new identity, which is written ahead of the fields so that read can register
    // the object before it descends into nested values.
    parcel.writeInt(identityMap.put(festival));
    parcel.writeString(festival.locationName);
    parcel.writeParcelable(festival.southWestBound, flags);
    parcel.writeSerializable(festival.endDate);
    parcel.writeString(festival.description);
    parcel.writeInt(festival.showEventHourDelay);
    parcel.writeParcelable(festival.northEastBound, flags);
    FestivalContact$$Parcelable.write(festival.contact, parcel, flags, identityMap);
    parcel.writeString(festival.name);
    parcel.writeInt(festival.alwaysShowEventHour ? 1 : 0);
    parcel.writeParcelable(festival.locationCoords, flags);
    SocialLink$$Parcelable.write(festival.links, parcel, flags, identityMap);
    parcel.writeString(festival.id);
    parcel.writeSerializable(festival.startDate);
    parcel.writeString(festival.boutiqueURL);
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public Festival getParcel()
  {
    return this.festival$$0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Each top-level write starts with an empty identity map.
    write(this.festival$$0, parcel, flags, new IdentityCollection());
  }
}

/*
 * Wraps a FestivalContact so Android can carry it in a Parcel. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and call the static write and
 * read. These static methods can also be called with a shared collection, so a contact that is
 * referenced twice is written once and read back as a single object. The contact goes out as an
 * identity int followed by name, address, tel and mail, and read takes them back in that order.
 */
package com.codetroopers.festrooperAndroid.db.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of a FestivalContact. read and write must handle the fields in exactly the same order,
 * because a Parcel carries no field names.
 */
public class FestivalContact$$Parcelable
  implements Parcelable, ParcelWrapper<FestivalContact>
{
  public static final Parcelable.Creator<FestivalContact$$Parcelable> CREATOR = new Parcelable.Creator<FestivalContact$$Parcelable>()
  {
    @Override
    public FestivalContact$$Parcelable createFromParcel(Parcel parcel)
    {
      // Identities mean something only within one parcel, so every parcel is read with a new
      // collection.
      return new FestivalContact$$Parcelable(FestivalContact$$Parcelable.read(parcel, new IdentityCollection()));
    }
    
    @Override
    public FestivalContact$$Parcelable[] newArray(int size)
    {
      return new FestivalContact$$Parcelable[size];
    }
  };
  private FestivalContact festivalContact$$0;
  
  public FestivalContact$$Parcelable(FestivalContact festivalContact)
  {
    this.festivalContact$$0 = festivalContact;
  }
  
  public static FestivalContact read(Parcel parcel, IdentityCollection identityMap)
  {
    // The first int identifies the instance. If it was already read in this parcel, the same
    // object is returned.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity))
    {
      // A key that is present but only reserved has no finished object behind it, so reading stops
      // with ParcelerRuntimeException.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (FestivalContact) identityMap.get(identity);
    }
    // The empty object is registered before its fields are read, so the key is taken while the
    // strings are consumed.
    int reservation = identityMap.reserve();
    FestivalContact festivalContact = new FestivalContact();
    identityMap.put(reservation, festivalContact);
    festivalContact.name = parcel.readString();
    festivalContact.address = parcel.readString();
    festivalContact.tel = parcel.readString();
    festivalContact.mail = parcel.readString();
    // Recorded under the identity read from the parcel, so a later reference to that number in the
    // same parcel returns this very object.
    identityMap.put(identity, festivalContact);
    return festivalContact;
  }
  
  public static void write(FestivalContact festivalContact, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    int identity = identityMap.getKey(festivalContact);
    // Already written in this parcel (or null): only its identity goes out.
    if (identity != -1)
    {
      parcel.writeInt(identity);
      return;
    }
    // put assigns the next identity and records the object, so writing this contact again to the
    // same parcel sends only that number.
    parcel.writeInt(identityMap.put(festivalContact));
    parcel.writeString(festivalContact.name);
    parcel.writeString(festivalContact.address);
    parcel.writeString(festivalContact.tel);
    parcel.writeString(festivalContact.mail);
  }
  
  @Override
  public int describeContents()
  {
    // No file descriptors are written, so no special content flags are reported.
    return 0;
  }
  
  @Override
  public FestivalContact getParcel()
  {
    return this.festivalContact$$0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.festivalContact$$0, parcel, flags, new IdentityCollection());
  }
}

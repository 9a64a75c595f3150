/*
 * Turns a Program into a Parcelable and back, keeping its name, color, deletable flag and id. An
 * IdentityCollection tracks instances, so one object written twice in a parcel comes back as one
 * object.
 */
package com.codetroopers.festrooperAndroid.db.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of a Program. read and write must handle the fields in exactly the same order,
 * because a Parcel carries no field names.
 */
public class Program$$Parcelable
  implements Parcelable, ParcelWrapper<Program>
{
  public static final Parcelable.Creator<Program$$Parcelable> CREATOR = new Parcelable.Creator<Program$$Parcelable>()
  {
    @Override
    public Program$$Parcelable createFromParcel(Parcel parcel)
    {
      return new Program$$Parcelable(Program$$Parcelable.read(parcel, new IdentityCollection()));
    }
    
    @Override
    public Program$$Parcelable[] newArray(int size)
    {
      return new Program$$Parcelable[size];
    }
  };
  private Program program$$0;
  
  public Program$$Parcelable(Program program)
  {
    this.program$$0 = program;
  }
  
  public static Program read(Parcel parcel, IdentityCollection identityMap)
  {
    // Each Program starts with its identity key; if the key is already known, nothing else was
    // written for it.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity))
    {
      // A reserved key means that instance is still being read, so returning it would hand out a
      // half-built object.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Program) identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    Program program = new Program();
    identityMap.put(reservation, program);
    program.name = parcel.readString();
    program.color = parcel.readString();
    // The flag travels as an int: 1 reads as true, any other value reads as false.
    program.isDeletable = parcel.readInt() == 1;
    program.id = parcel.readString();
    // Stored under the written identity so later references in the same parcel resolve to this
    // object.
    identityMap.put(identity, program);
    return program;
  }
  
  public static void write(Program program, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // getKey gives -1 for an instance not yet written with this collection.
    int identity = identityMap.getKey(program);
    // Already written in this parcel (or null): only its identity goes out.
    if (identity != -1)
    {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(program));
    parcel.writeString(program.name);
    parcel.writeString(program.color);
    parcel.writeInt(program.isDeletable ? 1 : 0);
    parcel.writeString(program.id);
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public Program getParcel()
  {
    return this.program$$0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // A fresh collection for each top-level write limits shared identities to this one parcel.
    write(this.program$$0, parcel, flags, new IdentityCollection());
  }
}

// Stand-in for outside code no registry serves: the MIDlet base class the game extends.
package com.chen.javax.lcdui.log;

import javax.microedition.midlet.MIDlet;

public abstract class MIDhack extends MIDlet {
}

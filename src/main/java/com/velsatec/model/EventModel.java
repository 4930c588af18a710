package com.velsatec.model;

/**
 * The parameters of a JS custom event (kwin_event). This channel takes none.
 */
public class EventModel {
}

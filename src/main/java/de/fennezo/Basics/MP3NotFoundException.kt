/*
 * Signals a missing mp3 for an audio snippet; the message shows its solution and id resource name.
 */
package de.fennezo.Basics

import de.fennezo.DataManagment.AudioSnippet

import unnamed.ResourceHelper

class MP3NotFoundException(audioSnippet: AudioSnippet)
    : Exception(String.format("The mp3 file was not found for the audio snippet '%s' [id: %s] ", audioSnippet.solution, ResourceHelper.toIdResourceName(audioSnippet.id)))

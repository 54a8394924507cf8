// Stand-in for a library's view tagger (not served here): the tag ids it stamps a time into and clears.
package tagging

class ViewTagger(val timeTagId: Int, val clearTagId: Int)

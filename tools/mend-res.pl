#!/usr/bin/perl
# Mends copies of the AARs' resources (never the downloaded files) into the forms that Debian's
# aapt reads: <id name> items, inlined aapt2 macros, forward @id references in layouts, one
# declaration per attribute in a styleable, fraction dimens, and no android:lStar in styleables.
use strict;
use warnings;
use File::Find;

my $root = shift or die "usage: mend-res.pl DIR\n";
my @files;
find(sub { push @files, $File::Find::name if /\.xml$/ }, $root);

sub slurp { local $/; open my $fh, '<', $_[0] or die "$_[0]: $!"; my $s = <$fh>; close $fh; $s }
sub spit { open my $fh, '>', $_[0] or die "$_[0]: $!"; print $fh $_[1]; close $fh }

my %macro;
for my $f (grep { m{/values[^/]*/} } @files) {
    my $s = slurp($f);
    while ($s =~ m{<macro name="([^"]+)">(.*?)</macro>}gs) { $macro{$1} = $2 }
}
# a macro's value may name another macro
for (1 .. 5) { for my $k (keys %macro) { $macro{$k} =~ s{\@macro/([\w.]+)}{$macro{$1} // "\@macro/$1"}ge } }

for my $f (@files) {
    my $s = slurp($f);
    my $orig = $s;
    $s =~ s{\s*<macro name="[^"]+">.*?</macro>}{}gs;
    $s =~ s{\@macro/([\w.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge;
    if ($f =~ m{/values[^/]*/}) {
        $s =~ s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        $s =~ s{<id name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
        $s =~ s{<dimen name="([^"]+)">([\d.]+%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
        $s =~ s{(<declare-styleable name="([^"]+)">.*?</declare-styleable>)}{dedupe($1, $2)}gse;
    }
    $s =~ s{\@id/}{\@+id/}g if $f =~ m{/layout[^/]*/};
    spit($f, $s) if $s ne $orig;
}

sub dedupe {
    my ($block, $name) = @_;
    $block =~ s{\s*<attr name="android:lStar"\s*/>}{}g if $name eq 'ColorStateListItem';
    $block =~ s{<attr format="[^"]*" name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g;
    my %seen;
    $block =~ s{(\s*<attr\b[^>]*?name="([^"]+)"[^>]*?/>)}{$seen{$2}++ ? '' : $1}ge;
    return $block;
}
